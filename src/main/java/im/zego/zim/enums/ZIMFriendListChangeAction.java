/*
 * Converts friend list change actions (added, deleted) to and from integer codes. value() gives a
 * constant's code, and the static lookup reverses it.
 */
package im.zego.zim.enums;

/**
 * @hide
 * Friend list change action
 */
public enum ZIMFriendListChangeAction {
    /**
     * Unknown
     */
    UNKNOWN(-1),
    /**
     * Added friend
     */
    ADDED(0),
    /**
     * Deleted friend
     */
    DELETED(1);


    private int value;

    ZIMFriendListChangeAction(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Only codes 0 and 1 are tested. UNKNOWN's own code -1 is not.
     */
    public static ZIMFriendListChangeAction getZIMFriendListChangeAction(int value) {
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
