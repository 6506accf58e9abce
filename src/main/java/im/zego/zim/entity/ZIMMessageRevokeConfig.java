package im.zego.zim.entity;

/**
 * 撤回消息配置
 */
public class ZIMMessageRevokeConfig {
    /** 撤回附带的扩展信息 */
    public String revokeExtendedData = "";

    /**
     * Left null by default.
     */
    public ZIMPushConfig pushConfig;
}
