package im.zego.zim.entity;

/**
 * 拒绝呼叫邀请的配置
 */
public class ZIMCallRejectConfig {
    /**
     * 扩展字段
     */
    public String extendedData = "";
}
