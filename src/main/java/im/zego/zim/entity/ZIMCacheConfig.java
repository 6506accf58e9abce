package im.zego.zim.entity;

/**
 * 缓存配置
 */
public class ZIMCacheConfig {
    /**
     * 缓存文件路径
     */
    public String cachePath = "";
}
