package im.zego.zim.enums;

/**
 * Which members a group mute applies to.
 */
public enum ZIMGroupMuteMode {
    /**
     * Only codes outside 0 to 3 return UNKNOWN; -1 gets no branch and reaches it through the
     * fallback.
     */
    UNKNOWN(-1),
    /**
     * The group is not muted.
     */
    NONE(0),
    /**
     * Ordinary members are muted.
     */
    NORMAL(1),
    /**
     * All members are muted.
     */
    ALL(2),
    /**
     * The members with the configured roles are muted.
     */
    CUSTOM(3);

    private int value;

    ZIMGroupMuteMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMGroupMuteMode getZIMGroupMuteMode(int value) {
        // Branch order does not matter while codes stay unique; a new mode needs a branch here
        // too.
        try {
            if (NONE.value == value) {
                return NONE;
            } else if (NORMAL.value == value) {
                return NORMAL;
            } else if (ALL.value == value) {
                return ALL;
            } else if (CUSTOM.value == value) {
                return CUSTOM;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
