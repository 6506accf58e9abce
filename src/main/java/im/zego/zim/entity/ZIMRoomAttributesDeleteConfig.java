package im.zego.zim.entity;

/**
 * 房间属性删除配置
 */
public class ZIMRoomAttributesDeleteConfig {
    /** 是否强制删除 */
    public boolean isForce = false;
}
