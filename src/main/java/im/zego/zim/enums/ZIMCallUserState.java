/*
 * Converts the per-user states of a call, from being invited through accepting, rejecting, timing
 * out or leaving, to and from integer codes. value() gives a constant's code. The static lookup
 * maps a code back to its constant and uses UNKNOWN for any code it does not recognise.
 */
package im.zego.zim.enums;

public enum ZIMCallUserState {
    UNKNOWN(-1),

    /**
     * User Inviting
     */
    INVITING(0),

    /**
     * User Accepted
     */
    ACCEPTED(1),

    /**
     * User Rejected
     */
    REJECTED(2),

    /**
     * User Cancelled
     */
    CANCELLED(3),

    /**
     * User Offline
     */
    OFFLINE(4),

    /**
     * Received Invitation (for Invitee)
     */
    RECEIVED(5),

    /**
     * Invitation Timeout
     */
    TIMEOUT(6),

    /**
     * Quit Call
     */
    QUITED(7),

    /**
     * User Ended Call
     */
    ENDED(8),

    /**
     * Not Yet Received (for Invitee)
     */
    NOT_YET_RECEIVED(9),

    /**
     * Cancel Invitation (for Inviter)
     */
    BE_CANCELLED(10);

    /**
     * Holds the constant's code, which value() returns and the lookup compares against.
     */
    private int value;

    ZIMCallUserState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Tests the eleven assigned codes 0 to 10 one by one. QUITED (7) is checked before TIMEOUT
     * (6), out of declaration order, but each code is distinct, so the order does not change which
     * constant is returned.
     */
    public static ZIMCallUserState getZIMCallUserState(int value) {
        try {
            if (INVITING.value == value) {
                return INVITING;
            } else if (ACCEPTED.value == value) {
                return ACCEPTED;
            } else if (REJECTED.value == value) {
                return REJECTED;
            } else if (CANCELLED.value == value) {
                return CANCELLED;
            } else if (OFFLINE.value == value) {
                return OFFLINE;
            } else if (RECEIVED.value == value) {
                return RECEIVED;
            } else if (QUITED.value == value) {
                return QUITED;
            } else if (TIMEOUT.value == value) {
                return TIMEOUT;
            } else if (ENDED.value == value) {
                return ENDED;
            } else if (NOT_YET_RECEIVED.value == value) {
                return NOT_YET_RECEIVED;
            } else if (BE_CANCELLED.value == value) {
                return BE_CANCELLED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // A code outside 0 to 10, for example 11 or -1, matches no branch and returns UNKNOWN.
        return UNKNOWN;
    }
}
