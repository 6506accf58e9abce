package im.zego.zim.entity;

/**
 * 房间成员信息
 */
public class ZIMRoomMemberInfo extends ZIMUserInfo {
}
