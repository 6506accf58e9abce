package im.zego.zim.entity;

/**
 * 退出呼叫的配置
 */
public class ZIMCallQuitConfig {
    /**
     * 扩展字段
     */
    public String extendedData = "";

    /**
     * 离线推送配置，未设置时为 null
     */
    public ZIMPushConfig pushConfig;
}
