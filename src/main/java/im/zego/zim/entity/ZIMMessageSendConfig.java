package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

/**
 * 发送消息配置
 */
public class ZIMMessageSendConfig {
    /** 消息优先级 */
    public ZIMMessagePriority priority;

    /** 是否需要已读回执 */
    public boolean hasReceipt;

    /** 是否通知被提及的用户 */
    public boolean isNotifyMentionedUsers;

    /**
     * Left null by default.
     */
    public ZIMPushConfig pushConfig;
}
