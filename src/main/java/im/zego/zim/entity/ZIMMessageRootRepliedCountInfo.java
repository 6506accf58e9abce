package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

/**
 * Query Root Message Reply Count Information Class.
 */
public class ZIMMessageRootRepliedCountInfo {
    /**
     * Conversation ID
     */
    public String conversationID;

    /**
     * Conversation type
     */
    public ZIMConversationType conversationType;

    /**
     * Message ID
     */
    public long messageID;
    /**
     * The number of message replies.
     */
    public int count;

    /**
     * Fields are concatenated with no separator between them.
     */
    public String toString() {
        return "ZIMMessageRootRepliedCountInfo{" +
                "conversationID=" + conversationID +
                "conversationType=" + conversationType +
                "messageID=" + messageID +
                "count=" + count +
                "}";
    }
}
