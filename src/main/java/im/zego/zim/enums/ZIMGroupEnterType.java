package im.zego.zim.enums;

/**
 * @hide
 * Group join method
 */
public enum ZIMGroupEnterType {
    /**
     * Default value, meaning the user didn't join the group
     */
    UNKNOWN(0),
    /**
     * The user created the group
     */
    CREATED(1),
    /**
     * User applied for joining the group and has been approved by the administrator
     */
    JOIN_APPLY(2),
    /**
     * User joined the group
     */
    JOINED(3),
    /**
     * User receive an invitation to join the group
     */
    INVITED(4),
    /**
     * User applied to be invited into the group and has been approved by the other party
     */
    INVITE_APPLY(5);

    private int value;

    ZIMGroupEnterType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * UNKNOWN is code 0 here, unlike the -1 used by most of these enums, so 0 is the "not joined"
     * value. Code 0 and any code outside 1 to 5 return UNKNOWN.
     */
    public static ZIMGroupEnterType getZIMGroupEnterType(int value) {
        try {
            if (CREATED.value == value) {
                return CREATED;
            } else if (JOIN_APPLY.value == value) {
                return JOIN_APPLY;
            } else if (JOINED.value == value) {
                return JOINED;
            } else if (INVITED.value == value) {
                return INVITED;
            } else if (INVITE_APPLY.value == value) {
                return INVITE_APPLY;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
