package im.zego.zim.entity;

/**
 * 取消呼叫邀请的配置
 */
public class ZIMCallCancelConfig {
    /**
     * 扩展字段
     */
    public String extendedData = "";

    /**
     * 离线推送配置，未设置时为 null
     */
    public ZIMPushConfig pushConfig;
}
