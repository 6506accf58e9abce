/*
 * Keeps two long identifiers, MessageID and MessageSeq, a sender user ID string and an int Type as
 * a mutable, package-private record; each field has a getter and a setter that return or assign it
 * unchanged.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageMentionedInfo {

    long MessageID;
    long MessageSeq;
    String FromUserID;
    int Type;

    // Default constructor
    public ZIMGenMessageMentionedInfo() {
    }

    public ZIMGenMessageMentionedInfo(
        long messageID,
        long messageSeq,
        String fromUserID,
        int type
    ) {
        this.MessageID = messageID;
        this.MessageSeq = messageSeq;
        this.FromUserID = fromUserID;
        this.Type = type;
    }

    public long getMessageID() {
        return MessageID;
    }

    public void setMessageID(long messageID) {
        this.MessageID = messageID;
    }
    public long getMessageSeq() {
        return MessageSeq;
    }

    public void setMessageSeq(long messageSeq) {
        this.MessageSeq = messageSeq;
    }
    public String getFromUserID() {
        return FromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.FromUserID = fromUserID;
    }
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    @Override
    public String toString() {
        // With MessageID 5, MessageSeq 7, FromUserID null and Type 1 this returns
        // ZIMGenMessageMentionedInfo{MessageID=5,MessageSeq=7,FromUserID=null,Type=1}; this type
        // has no IsNullFromJava field to print.
        return "ZIMGenMessageMentionedInfo{"
            + "MessageID=" + MessageID + ","
            + "MessageSeq=" + MessageSeq + ","
            + "FromUserID=" + FromUserID + ","
            + "Type=" + Type
            + "}";
    }
}
