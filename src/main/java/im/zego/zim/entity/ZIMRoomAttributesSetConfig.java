package im.zego.zim.entity;

/**
 * 房间属性设置配置
 */
public class ZIMRoomAttributesSetConfig {
    /** 是否强制设置 */
    public boolean isForce = false;

    /** 属性所有者退出房间后是否删除该属性 */
    public boolean isDeleteAfterOwnerLeft;

    /** 是否更新属性所有者 */
    public boolean isUpdateOwner = false;
}
