package im.zego.zim.internal.generated;

/**
 * A user's rule (ZIMGenSelfUserInfo.UserRule). No member is used.
 */
public final class ZIMGenUserRule {
}
