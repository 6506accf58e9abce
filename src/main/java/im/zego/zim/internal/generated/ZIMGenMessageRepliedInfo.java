/*
 * Describes one message as a mutable record: an int State, a nested ZIMGenMessageLiteInfo for its
 * content, the sender user ID, a sent time, a message ID and sequence number, and IsNullFromJava.
 * The nested content is held by reference, so writes made through that object's setters are seen
 * both here and by anything else holding it.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageRepliedInfo {

    int State;
    /**
     * Null after the no-arg constructor; toString then prints MessageInfo=null, otherwise it
     * inlines the nested object's full brace-wrapped text.
     */
    ZIMGenMessageLiteInfo MessageInfo;
    String SenderUserID;
    long SentTime;
    long MessageID;
    long MessageSeq;
    boolean IsNullFromJava;

    // Default constructor
    public ZIMGenMessageRepliedInfo() {
    }

    public ZIMGenMessageRepliedInfo(
        int state,
        ZIMGenMessageLiteInfo messageInfo,
        String senderUserID,
        long sentTime,
        long messageID,
        long messageSeq,
        boolean IsNullFromJava
    ) {
        this.State = state;
        this.MessageInfo = messageInfo;
        this.SenderUserID = senderUserID;
        this.SentTime = sentTime;
        this.MessageID = messageID;
        this.MessageSeq = messageSeq;
        // The this. qualifier is needed because the parameter shares the field's name; without it
        // the field would keep its default false.
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * State is a bare int with no allowed set or check here; it defaults to 0.
     */
    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }
    public ZIMGenMessageLiteInfo getMessageInfo() {
        return MessageInfo;
    }

    public void setMessageInfo(ZIMGenMessageLiteInfo messageInfo) {
        this.MessageInfo = messageInfo;
    }
    public String getSenderUserID() {
        return SenderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.SenderUserID = senderUserID;
    }
    public long getSentTime() {
        return SentTime;
    }

    public void setSentTime(long sentTime) {
        this.SentTime = sentTime;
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

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageRepliedInfo{"
            + "State=" + State + ","
            + "MessageInfo=" + MessageInfo + ","
            + "SenderUserID=" + SenderUserID + ","
            + "SentTime=" + SentTime + ","
            + "MessageID=" + MessageID + ","
            + "MessageSeq=" + MessageSeq + ","
            + "IsNullFromJava=" + IsNullFromJava
            + "}";
    }
}
