/*
 * Serializable conversation record with public fields for identity, display data, type, unread
 * count, last message, ordering, notification status, pinning, draft, mentions and marks. Strings
 * start empty, the type at UNKNOWN, the notification status at NOTIFY and both lists as fresh
 * ArrayLists, while lastMessage starts null. Java serialization of an instance also writes
 * lastMessage and each list element, which must themselves be serializable or writing fails with
 * NotSerializableException.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会话信息
 */
public class ZIMConversation implements Serializable {
    /**
     * 会话 ID
     */
    public String conversationID = "";

    /**
     * 会话名称
     */
    public String conversationName = "";

    /**
     * 会话别名
     */
    public String conversationAlias = "";

    /**
     * 会话头像 URL
     */
    public String conversationAvatarUrl = "";

    /**
     * 会话类型
     */
    public ZIMConversationType type = ZIMConversationType.UNKNOWN;

    /**
     * 未读消息数
     */
    public int unreadMessageCount;

    /**
     * 最后一条消息，没有消息时为 null
     */
    public ZIMMessage lastMessage;

    /**
     * 会话排序键
     */
    public long orderKey;

    /**
     * 会话通知状态
     */
    public ZIMConversationNotificationStatus notificationStatus = ZIMConversationNotificationStatus.NOTIFY;

    /**
     * 是否置顶
     */
    public boolean isPinned;

    /**
     * 会话草稿
     */
    public String draft = "";

    /**
     * 被提及信息列表
     */
    public ArrayList<ZIMMessageMentionedInfo> mentionedInfoList = new ArrayList<>();

    /**
     * 会话标记
     */
    public ArrayList<Integer> marks = new ArrayList<>();

    @Override
    public String toString() {
        // Prints only a subset of fields: alias, avatar URL, draft, mentions and marks are left
        // out, so two differing conversations can print the same; a missing lastMessage prints as
        // null.
        return "ZIMConversation{" +
                "conversationID='" + conversationID + '\'' +
                ", conversationName='" + conversationName + '\'' +
                ", type=" + type +
                ", unreadMessageCount=" + unreadMessageCount +
                ", orderKey=" + orderKey +
                ", notificationStatus=" + notificationStatus +
                ", isPinned=" + isPinned +
                ", lastMessage=" + lastMessage +
                '}';
    }
}
