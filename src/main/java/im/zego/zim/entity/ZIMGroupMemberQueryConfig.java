package im.zego.zim.entity;

/**
 * 群成员查询配置
 */
public class ZIMGroupMemberQueryConfig {
    /** 查询数量 */
    public int count;

    /** 分页查询标志，首次查询填 0 */
    public int nextFlag;
}
