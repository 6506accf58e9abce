package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

/**
 * 会话查询过滤条件
 */
public class ZIMConversationFilterOption {
    /**
     * 会话标记
     */
    public ArrayList<Integer> marks = new ArrayList<>();

    /**
     * 会话类型
     */
    public ArrayList<ZIMConversationType> conversationTypes = new ArrayList<>();

    /**
     * 是否只查询有未读消息的会话
     */
    public boolean isOnlyUnreadConversation;
}
