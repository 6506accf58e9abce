package im.zego.zim.entity;

/**
 * 消息回应用户查询配置
 */
public class ZIMMessageReactionUserQueryConfig {
    /** 分页查询标志，首次查询填 0 */
    public long nextFlag;

    /** 查询数量 */
    public int count;

    /** 回应类型 */
    public String reactionType = "";
}
