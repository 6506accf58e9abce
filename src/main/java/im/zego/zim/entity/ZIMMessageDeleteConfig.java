package im.zego.zim.entity;

/**
 * 删除消息配置
 */
public class ZIMMessageDeleteConfig {
    /** 是否同时删除服务端消息，默认只删本地 */
    public boolean isAlsoDeleteServerMessage = false;
}
