package im.zego.zim.entity;

/**
 * 群申请列表查询配置
 */
public class ZIMGroupApplicationListQueryConfig {
    /** 分页查询标志，首次查询填 0 */
    public int nextFlag;

    /** 查询数量 */
    public int count;
}
