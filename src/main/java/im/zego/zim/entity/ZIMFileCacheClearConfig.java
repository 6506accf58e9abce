package im.zego.zim.entity;

/**
 * 文件缓存清理配置
 */
public class ZIMFileCacheClearConfig {
    /**
     * 清理此时间之前的缓存
     */
    public long endTime;
}
