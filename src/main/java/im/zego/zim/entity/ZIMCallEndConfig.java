package im.zego.zim.entity;

/**
 * 结束呼叫的配置
 */
public class ZIMCallEndConfig {
    /**
     * 扩展字段
     */
    public String extendedData = "";

    /**
     * 离线推送配置，未设置时为 null
     */
    public ZIMPushConfig pushConfig;
}
