package im.zego.zim.entity;

/**
 * 日志配置
 */
public class ZIMLogConfig {
    /** 日志文件存放路径 */
    public String logPath = "";

    /** 日志文件大小上限，单位字节 */
    public long logSize;
}
