package im.zego.zim.enums;

/**
 * @hide
 * Friend check type
 */
public enum ZIMFriendRelationCheckType {
    /**
     * unknown &#160;
     */
    UNKNOWN(-1),
    /**
     * Friend from both sides
     */
    BOTH(0),
    /**
     * Unilateral users (users added as friends by oneself)
     */
    SINGLE(1);

    private final int value;

    ZIMFriendRelationCheckType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * SINGLE is tested before BOTH, but their codes differ, so the order has no effect. Codes
     * other than 0 and 1 return UNKNOWN.
     */
    public static ZIMFriendRelationCheckType getZIMFriendRelationCheckType(int value) {

        try {
            if (SINGLE.value == value) {
                return SINGLE;
            } else if (BOTH.value == value) {
                return BOTH;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }
}
