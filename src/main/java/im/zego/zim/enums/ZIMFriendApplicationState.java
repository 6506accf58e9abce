package im.zego.zim.enums;

/**
 * @hide
 * Friend request state
 */
public enum ZIMFriendApplicationState {
    /**
     * Unknown state
     */
    UNKNOWN(-1),
    /**
     * Waiting for the recipient to process, the recipient must process the request application before the friend is established successfully
     */
    WAITING(1),
    /**
     * Accepted, both the initiator and the recipient have become friends
     */
    ACCEPTED(2),
    /**
     * The request was rejected by the recipient
     */
    REJECTED(3),
    /**
     * The friend request has expired
     */
    EXPIRED(4),
    /**
     * The friend request is invalid (the initiator is in the blacklist of the recipient, or the recipient has disabled all other users from adding)
     */
    DISABLED(5);

    /**
     * Final, so each constant keeps the same code for the whole run.
     */
    private final int value;

    ZIMFriendApplicationState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * States start at 1, so 0 has no constant. Code 0 and every code outside 1 to 5 return
     * UNKNOWN.
     */
    public static ZIMFriendApplicationState getZIMFriendApplicationState(int value) {
        try {
            if (WAITING.value == value) {
                return WAITING;
            } else if (ACCEPTED.value == value) {
                return ACCEPTED;
            } else if (REJECTED.value == value) {
                return REJECTED;
            } else if (EXPIRED.value == value) {
                return EXPIRED;
            } else if (DISABLED.value == value) {
                return DISABLED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }
}
