package im.zego.zim.entity;

/**
 * 离线推送配置
 */
public class ZIMPushConfig {
    /** 推送标题 */
    public String title = "";

    /** 推送内容 */
    public String content = "";

    /** 推送附带的透传字段 */
    public String payload = "";

    /** 推送资源 ID */
    public String resourcesID = "";

    /** 是否设置角标 */
    public boolean enableBadge;

    /** 角标增量 */
    public int badgeIncrement;

    /**
     * Left null by default, unlike the strings, which start empty.
     */
    public ZIMVoIPConfig voIPConfig;
}
