package im.zego.zim.enums;

/**
 * The group event that a tips message reports.
 */
public enum ZIMTipsMessageEvent {
    /**
     * Kept at -1, outside the codes 0 to 7. It is never tested in the lookup, so UNKNOWN.value()
     * falls through and still maps back to UNKNOWN.
     */
    UNKNOWN(-1),
    /**
     * The group was created.
     */
    GROUP_CREATED(0),
    /**
     * The group was dismissed.
     */
    GROUP_DISMISSED(1),
    /**
     * Users joined the group.
     */
    GROUP_JOINED(2),
    /**
     * Users were invited into the group.
     */
    GROUP_INVITED(3),
    /**
     * Users left the group.
     */
    GROUP_LEFT(4),
    /**
     * Users were removed from the group.
     */
    GROUP_KICKED_OUT(5),
    /**
     * The group information changed.
     */
    GROUP_INFO_CHANGED(6),
    /**
     * A member's information changed.
     */
    GROUP_MEMBER_INFO_CHANGED(7);

    /**
     * The lookup matches on this field, not ordinal(), so a new event needs a unique code and its
     * own branch below.
     */
    private int value;

    ZIMTipsMessageEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMTipsMessageEvent getZIMTipsMessageEvent(int value) {
        try {
            if (GROUP_CREATED.value == value) {
                return GROUP_CREATED;
            } else if (GROUP_DISMISSED.value == value) {
                return GROUP_DISMISSED;
            } else if (GROUP_JOINED.value == value) {
                return GROUP_JOINED;
            } else if (GROUP_INVITED.value == value) {
                return GROUP_INVITED;
            } else if (GROUP_LEFT.value == value) {
                return GROUP_LEFT;
            } else if (GROUP_KICKED_OUT.value == value) {
                return GROUP_KICKED_OUT;
            } else if (GROUP_INFO_CHANGED.value == value) {
                return GROUP_INFO_CHANGED;
            } else if (GROUP_MEMBER_INFO_CHANGED.value == value) {
                return GROUP_MEMBER_INFO_CHANGED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for codes below 0 or above 7, e.g. 8.
        return UNKNOWN;
    }

}
