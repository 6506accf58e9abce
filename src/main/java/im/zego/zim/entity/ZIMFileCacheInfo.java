/*
 * Reports the total size, in bytes, of cached files, with a string form for logging.
 */
package im.zego.zim.entity;

/**
 * 文件缓存信息
 */
public class ZIMFileCacheInfo {
    /**
     * 缓存文件总大小，单位字节
     */
    public long totalFileSize;

    @Override
    public String toString() {
        return "ZIMFileCacheInfo{" +
                "totalFileSize=" + totalFileSize +
                '}';
    }
}
