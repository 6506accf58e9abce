package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRepliedInfoState;

/**
 * Root Message Reply Information Class
 */
public class ZIMMessageRootRepliedInfo {
    /**
     * The message.
     */
    public ZIMMessage message;

    /**
     * User ID of the sender.
     */
    public String senderUserID;

    /**
     * The sent time.
     */
    public long sentTime;

    /**
     * The status of the message reply.
     */
    public ZIMMessageRepliedInfoState state;

    /**
     * The number of message replies.
     */
    public int repliedCount;

    public String toString() {
        // Fields are concatenated with no separator; a null message prints as "null".
        return "ZIMMessageRootRepliedInfo{" +
                "state=" + state +
                "message=" + message +
                "senderUserID=" + senderUserID +
                "sentTime=" + sentTime +
                "repliedCount=" + repliedCount +
                "}";
    }
}
