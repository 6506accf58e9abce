package im.zego.zim.internal.generated;

/**
 * A message: the last, next or replied-to message of the generated classes. No member is used.
 */
public final class ZIMGenMessage {
}
