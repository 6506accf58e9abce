package im.zego.zim.entity;

/**
 * 黑名单查询配置
 */
public class ZIMBlacklistQueryConfig {
    /**
     * 分页查询标志
     */
    public int nextFlag;

    /**
     * 查询数量
     */
    public int count;
}
