/*
 * Groups an int State, a ZIMGenMessage, a sender user ID, a sent time and an int RepliedCount as a
 * mutable, package-private record; unlike ZIMGenMessageRepliedInfo it holds a full ZIMGenMessage
 * instead of a ZIMGenMessageLiteInfo and has no IsNullFromJava field.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageRootRepliedInfo {

    int State;
    /**
     * Stored by reference and null by default; toString embeds it through its own toString, or as
     * null.
     */
    ZIMGenMessage Message;
    String SenderUserID;
    long SentTime;
    /**
     * Set only by the constructor or setter; nothing in this class computes or checks it.
     */
    int RepliedCount;

    // Default constructor
    public ZIMGenMessageRootRepliedInfo() {
    }

    public ZIMGenMessageRootRepliedInfo(
        int state,
        ZIMGenMessage message,
        String senderUserID,
        long sentTime,
        int repliedCount
    ) {
        this.State = state;
        this.Message = message;
        this.SenderUserID = senderUserID;
        this.SentTime = sentTime;
        this.RepliedCount = repliedCount;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }
    public ZIMGenMessage getMessage() {
        return Message;
    }

    public void setMessage(ZIMGenMessage message) {
        this.Message = message;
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
    public int getRepliedCount() {
        return RepliedCount;
    }

    public void setRepliedCount(int repliedCount) {
        this.RepliedCount = repliedCount;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageRootRepliedInfo{"
            + "State=" + State + ","
            + "Message=" + Message + ","
            + "SenderUserID=" + SenderUserID + ","
            + "SentTime=" + SentTime + ","
            + "RepliedCount=" + RepliedCount
            + "}";
    }
}
