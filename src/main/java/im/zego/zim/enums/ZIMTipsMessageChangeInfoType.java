package im.zego.zim.enums;

/**
 * What a group tips message reports as changed. The converter switches on it, so the lookup never
 * returns null.
 */
public enum ZIMTipsMessageChangeInfoType {
    /**
     * Kept at -1, outside both ranges 0 to 4 and 5 to 7. UNKNOWN therefore gets neither group nor
     * member change info.
     */
    UNKNOWN(-1),
    /**
     * The group mute changed.
     */
    GROUP_MUTE_CHANGED(0),
    /**
     * Several group data fields changed.
     */
    GROUP_DATA_CHANGED(1),
    /**
     * The group notice changed.
     */
    GROUP_NOTICE_CHANGED(2),
    /**
     * The group name changed.
     */
    GROUP_NAME_CHANGED(3),
    /**
     * The group avatar URL changed.
     */
    GROUP_AVATAR_URL_CHANGED(4),
    /**
     * The group owner changed.
     */
    GROUP_OWNER_TRANSFERRED(5),
    /**
     * A member's mute changed.
     */
    GROUP_MEMBER_MUTE_CHANGED(6),
    /**
     * A member's role changed.
     */
    GROUP_MEMBER_ROLE_CHANGED(7);

    /**
     * A new code must join the range it belongs to, since the converter groups by value, 0 to 4 or
     * 5 to 7. A code placed elsewhere changes which change info is built.
     */
    private int value;

    ZIMTipsMessageChangeInfoType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Codes 0 to 4 are group-wide changes and 5 to 7 member changes, the grouping that
     * ZIMUniConverter.oZIMTipsMessageChangeInfo uses. Any other code returns UNKNOWN, never null,
     * and gets the base change info.
     */
    public static ZIMTipsMessageChangeInfoType getZIMTipsMessageChangeInfoType(int value) {
        try {
            // Compared by the value field, not ordinal(), so the constants may be reordered
            // without changing the result.
            if (GROUP_MUTE_CHANGED.value == value) {
                return GROUP_MUTE_CHANGED;
            } else if (GROUP_DATA_CHANGED.value == value) {
                return GROUP_DATA_CHANGED;
            } else if (GROUP_NOTICE_CHANGED.value == value) {
                return GROUP_NOTICE_CHANGED;
            } else if (GROUP_NAME_CHANGED.value == value) {
                return GROUP_NAME_CHANGED;
            } else if (GROUP_AVATAR_URL_CHANGED.value == value) {
                return GROUP_AVATAR_URL_CHANGED;
            } else if (GROUP_OWNER_TRANSFERRED.value == value) {
                return GROUP_OWNER_TRANSFERRED;
            } else if (GROUP_MEMBER_MUTE_CHANGED.value == value) {
                return GROUP_MEMBER_MUTE_CHANGED;
            } else if (GROUP_MEMBER_ROLE_CHANGED.value == value) {
                return GROUP_MEMBER_ROLE_CHANGED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for codes below 0 or above 7, e.g. 8.
        return UNKNOWN;
    }

}
