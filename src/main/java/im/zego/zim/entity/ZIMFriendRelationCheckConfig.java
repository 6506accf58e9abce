package im.zego.zim.entity;

import im.zego.zim.enums.ZIMFriendRelationCheckType;

/**
 * 好友关系检查配置
 */
public class ZIMFriendRelationCheckConfig {
    /** 检查类型，默认双向检查 */
    public ZIMFriendRelationCheckType type = ZIMFriendRelationCheckType.BOTH;
}
