package im.zego.zim.internal.generated;

/**
 * A group's verification modes (ZIMGenFullGroupInfo.VerifyInfo). No member is used.
 */
public final class ZIMGenGroupVerifyInfo {
}
