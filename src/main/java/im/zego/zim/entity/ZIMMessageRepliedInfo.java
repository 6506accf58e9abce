package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRepliedInfoState;

/**
 * Message Reply Information Class
 */
public class ZIMMessageRepliedInfo {
    /**
     * User ID of the sender.
     */
    public String senderUserID;

    /**
     * Message ID
     */
    public long messageID;

    /**
     * The sequence of the message.
     */
    public long messageSeq;

    /**
     * The sent time.
     */
    public long sentTime;

    /**
     * The status of the message reply.
     */
    public ZIMMessageRepliedInfoState state;

    /**
     * The message sent information
     */
    public ZIMMessageLiteInfo messageInfo;

    /**
     * Entries are joined with no separator, e.g. "senderUserID=u1messageID=5".
     */
    public String toString() {
        return "ZIMMessageRepliedInfo{" +
                "senderUserID=" + senderUserID +
                "messageID=" + messageID +
                "messageSeq=" + messageSeq +
                "sentTime=" + sentTime +
                "state=" + state +
                "messageInfo=" + (messageInfo != null ? messageInfo.toString() : "null") +
                "}";
    }
}
