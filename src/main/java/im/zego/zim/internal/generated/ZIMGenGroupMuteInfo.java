package im.zego.zim.internal.generated;

/**
 * A group's mute information (ZIMGenFullGroupInfo.MuteInfo). No member is used.
 */
public final class ZIMGenGroupMuteInfo {
}
