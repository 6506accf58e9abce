package im.zego.zim.internal.generated;

/**
 * A user's status (ZIMGenSelfUserInfo.UserStatus). No member is used.
 */
public final class ZIMGenUserStatus {
}
