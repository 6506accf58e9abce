package im.zego.zim.entity;

/**
 * 房间成员属性设置配置
 */
public class ZIMRoomMemberAttributesSetConfig {
    /** 设置者退出房间后是否删除这些属性 */
    public boolean isDeleteAfterOwnerLeft;
}
