package im.zego.zim.enums;

/**
 * @hide
 * Group request state
 */
public enum ZIMGroupApplicationState {
    /**
     * The default state for a user requesting to join a group. When this state is set, the application result is pending review by group administrator or group owner.
     */
    WAITING(1),
    /**
     * When requesting to join a group, as the initiator of the request, the default status will be the user's name that has become a member of the group
     */
    ACCEPTED(2),
    /**
     * When requesting to join a group, as the initiator of the request, the default status will be the user being rejected by the group administrator or group owner
     */
    REJECTED(3),
    /**
     * The group request has expired
     */
    EXPIRED(4),
    /**
     * The group request is invalid, when the group is disbanded or the node is deleted, it will display that the group request is invalid &#160;
     */
    DISABLED(5);


    private int value;

    ZIMGroupApplicationState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * There is no unknown constant and no code 0. Code 0 and every code outside 1 to 5 fall back
     * to WAITING, so an unrecognized state reads as a pending request.
     */
    public static ZIMGroupApplicationState getZIMGroupApplicationState(int value) {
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
        return WAITING;
    }

}
