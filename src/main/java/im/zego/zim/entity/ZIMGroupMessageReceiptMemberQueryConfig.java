package im.zego.zim.entity;

/**
 * 群消息回执成员查询配置
 */
public class ZIMGroupMessageReceiptMemberQueryConfig {
    /** 分页查询标志，首次查询填 0 */
    public int nextFlag;

    /** 查询数量 */
    public int count;
}
