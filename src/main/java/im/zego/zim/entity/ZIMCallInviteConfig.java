package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

/**
 * 发起呼叫邀请的配置
 */
public class ZIMCallInviteConfig {
    /**
     * 呼叫邀请模式
     */
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.GENERAL;

    /**
     * 呼叫邀请超时时间，单位秒
     */
    public int timeout;

    /**
     * 扩展字段
     */
    public String extendedData = "";

    /**
     * 是否检查被邀请者未收到邀请
     */
    public boolean enableNotReceivedCheck;

    /**
     * 离线推送配置，未设置时为 null
     */
    public ZIMPushConfig pushConfig;
}
