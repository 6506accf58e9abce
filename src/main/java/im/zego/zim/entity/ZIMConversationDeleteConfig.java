package im.zego.zim.entity;

/**
 * 删除会话配置
 */
public class ZIMConversationDeleteConfig {
    /** 是否同时删除服务端会话 */
    public boolean isAlsoDeleteServerConversation = true;
}
