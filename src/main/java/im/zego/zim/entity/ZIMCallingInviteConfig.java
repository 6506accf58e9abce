package im.zego.zim.entity;

/**
 * 呼叫中邀请的配置
 */
public class ZIMCallingInviteConfig {
    /**
     * 离线推送配置，未设置时为 null
     */
    public ZIMPushConfig pushConfig;
}
