/*
 * Pairs a conversation change event with the conversation as it stands after that change.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationEvent;

/**
 * 会话变更信息
 */
public class ZIMConversationChangeInfo {
    /**
     * 会话变更事件
     */
    public ZIMConversationEvent event = ZIMConversationEvent.UNKNOWN;

    /**
     * 变更后的会话
     */
    public ZIMConversation conversation;

    @Override
    public String toString() {
        // String concatenation prints a null conversation as "null", so this never throws even
        // when conversation was never set.
        return "ZIMConversationChangeInfo{" +
                "event=" + event +
                ", conversation=" + conversation +
                '}';
    }
}
