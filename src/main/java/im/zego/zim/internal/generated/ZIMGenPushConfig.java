package im.zego.zim.internal.generated;

/**
 * Offline push configuration carried by the generated config classes. No member is used.
 */
public final class ZIMGenPushConfig {
}
