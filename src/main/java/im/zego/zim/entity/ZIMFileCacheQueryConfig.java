package im.zego.zim.entity;

/**
 * 文件缓存查询配置
 */
public class ZIMFileCacheQueryConfig {
    /**
     * 查询此时间之前的缓存
     */
    public long endTime;
}
