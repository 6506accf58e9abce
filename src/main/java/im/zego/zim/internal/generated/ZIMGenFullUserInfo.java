package im.zego.zim.internal.generated;

/**
 * A user's full information (ZIMGenSelfUserInfo.UserFullInfo). No member is used.
 */
public final class ZIMGenFullUserInfo {
}
