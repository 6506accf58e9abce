package im.zego.zim.entity;

import im.zego.zim.enums.ZIMFriendDeleteType;

/**
 * 删除好友配置
 */
public class ZIMFriendDeleteConfig {
    /** 删除类型，默认双向删除 */
    public ZIMFriendDeleteType type = ZIMFriendDeleteType.BOTH;
}
