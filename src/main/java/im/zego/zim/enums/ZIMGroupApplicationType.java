package im.zego.zim.enums;

/**
 * @hide
 * Group request type
 */
public enum ZIMGroupApplicationType {

    /**
     * All request types
     */
    NONE(0),
    /**
     * Require to join a group, generally used to send to group administrators for review
     */
    JOIN(1),
    /**
     * Invitation request
     */
    INVITE(2),
    /**
     * Invited to request
     */
    BE_INVITE(3);

    private int value;

    ZIMGroupApplicationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Unrecognized codes fall back to NONE, which here means all request types. An unexpected code
     * is therefore read as all types rather than rejected.
     */
    public static ZIMGroupApplicationType getZIMGroupApplicationType(int value) {
        try {
            if (NONE.value == value) {
                return NONE;
            } else if (JOIN.value == value) {
                return JOIN;
            } else if (INVITE.value == value) {
                return INVITE;
            } else if (BE_INVITE.value == value) {
                return BE_INVITE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return NONE;
    }

}
