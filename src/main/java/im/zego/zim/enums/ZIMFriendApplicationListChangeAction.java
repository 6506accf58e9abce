/*
 * Converts friend request list change actions to and from integer codes. value() gives a
 * constant's code, and the static lookup turns a code back into a constant, using UNKNOWN as its
 * fallback.
 */
package im.zego.zim.enums;

/**
 * @hide
 * Friend request list change action
 */
public enum ZIMFriendApplicationListChangeAction {
    /**
     * unknown
     */
    UNKNOWN(-1),
    /**
     * Added friend request
     */
    ADDED(0),
    /**
     * Deleted friend request
     */
    DELETED(1);

    private int value;

    ZIMFriendApplicationListChangeAction(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Only codes 0 and 1 are tested. UNKNOWN's own code -1 is not among them.
     */
    public static ZIMFriendApplicationListChangeAction getZIMFriendApplicationListChangeAction(int value) {
        try {
            if (ADDED.value == value) {
                return ADDED;
            } else if (DELETED.value == value) {
                return DELETED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Every unmatched code, including -1 and 2, returns UNKNOWN.
        return UNKNOWN;
    }

}
