package im.zego.zim.entity;

/**
 * 接受呼叫邀请的配置
 */
public class ZIMCallAcceptConfig {
    /**
     * 扩展字段
     */
    public String extendedData = "";
}
