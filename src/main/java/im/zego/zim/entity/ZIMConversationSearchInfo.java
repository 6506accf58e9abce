/*
 * Carries one conversation's search hit: which conversation matched, how many of its messages
 * matched, and the matched messages themselves.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

/**
 * 会话搜索结果信息
 */
public class ZIMConversationSearchInfo {
    /**
     * 会话 ID
     */
    public String conversationID = "";

    /**
     * 会话类型
     */
    public ZIMConversationType conversationType = ZIMConversationType.UNKNOWN;

    /**
     * 会话中匹配的消息总数
     */
    public int totalMessageCount;

    /**
     * 匹配的消息列表
     */
    public ArrayList<ZIMMessage> messageList = new ArrayList<>();

    /**
     * totalMessageCount is a separate field and is not derived from messageList's size, so both
     * are printed.
     */
    @Override
    public String toString() {
        // messageList is rendered by ArrayList.toString, which calls toString on each ZIMMessage
        // in turn, so a long list gives a long string.
        return "ZIMConversationSearchInfo{" +
                "conversationID='" + conversationID + '\'' +
                ", conversationType=" + conversationType +
                ", totalMessageCount=" + totalMessageCount +
                ", messageList=" + messageList +
                '}';
    }
}
