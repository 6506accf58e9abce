package im.zego.zim.entity;

/**
 * 加入呼叫的配置
 */
public class ZIMCallJoinConfig {
    /**
     * 扩展字段
     */
    public String extendedData = "";
}
