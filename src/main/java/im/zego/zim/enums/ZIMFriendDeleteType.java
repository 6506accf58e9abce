/*
 * Converts friend deletion types (both sides or one side) to and from integer codes, with UNKNOWN
 * as the fallback for unrecognised codes.
 */
package im.zego.zim.enums;

/**
 * @hide
 * Friend deletion type
 */
public enum ZIMFriendDeleteType {
    /**
     * Unknown
     */
    UNKNOWN(-1),
    /**
     * Bidirectional Friend
     */
    BOTH(0),
    /**
     * Unidirectional friend
     */
    SINGLE(1);

    private final int value;

    ZIMFriendDeleteType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Code 0 gives BOTH and code 1 gives SINGLE.
     */
    public static ZIMFriendDeleteType getZIMFriendDeleteType(int value) {
        try {
            if (BOTH.value == value) {
                return BOTH;
            } else if (SINGLE.value == value) {
                return SINGLE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Any other code, for example 2 or -1, returns UNKNOWN.
        return UNKNOWN;
    }
}
