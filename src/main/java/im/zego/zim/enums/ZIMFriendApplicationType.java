/*
 * Converts friend request filter types (all, received, sent, both) to and from integer codes.
 * value() gives a constant's code, and the static lookup reverses it, falling back to UNKNOWN.
 */
package im.zego.zim.enums;

/**
 * @hide
 * Friend request type
 */
public enum ZIMFriendApplicationType {
    /**
     * unknown
     */
    UNKNOWN(-1),
    /**
     * All request types
     */
    NONE(0),
    /**
     * Received request
     */
    RECEIVED(1),
    /**
     * Sent request
     */
    SENT(2),
    /**
     * Both received and sent requests
     */
    BOTH(3);

    private final int value;

    ZIMFriendApplicationType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Checks RECEIVED, SENT and BOTH before NONE. The codes are distinct, so this order does not
     * change which constant is returned.
     */
    public static ZIMFriendApplicationType getZIMFriendApplicationType(int value) {
        try {
            if (RECEIVED.value == value) {
                return RECEIVED;
            } else if (SENT.value == value) {
                return SENT;
            } else if (BOTH.value == value) {
                return BOTH;
            } else if (NONE.value == value) {
                return NONE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // NONE is a real match for code 0. UNKNOWN is returned only for unmatched codes such as -1
        // or 4.
        return UNKNOWN;
    }
}
