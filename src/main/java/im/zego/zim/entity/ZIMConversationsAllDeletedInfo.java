package im.zego.zim.entity;

/**
 * Information of the event that all conversations were deleted.
 */
public class ZIMConversationsAllDeletedInfo {
    /** Number of conversations deleted. */
    public int count;
}
