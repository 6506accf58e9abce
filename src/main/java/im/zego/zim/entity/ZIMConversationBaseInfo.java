/*
 * Holds the ID and type that identify a conversation. Both fields start non-null, as an empty
 * string and UNKNOWN, and toString renders them for logging.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

/**
 * 会话基本信息
 */
public class ZIMConversationBaseInfo {
    /**
     * 会话 ID
     */
    public String conversationID = "";

    /**
     * 会话类型
     */
    public ZIMConversationType conversationType = ZIMConversationType.UNKNOWN;

    @Override
    public String toString() {
        // The ID is wrapped in quotes so an empty ID prints as '' and does not vanish from the
        // output.
        return "ZIMConversationBaseInfo{" +
                "conversationID='" + conversationID + '\'' +
                ", conversationType=" + conversationType +
                '}';
    }
}
