package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

/**
 * 会话未读消息总数查询配置
 */
public class ZIMConversationTotalUnreadMessageCountQueryConfig {
    /**
     * 会话标记
     */
    public ArrayList<Integer> marks = new ArrayList<>();

    /**
     * 会话类型
     */
    public ArrayList<ZIMConversationType> conversationTypes = new ArrayList<>();
}
