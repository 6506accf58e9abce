package im.zego.zim.enums;

/**
 * Whether the local user is in a group.
 */
public enum ZIMGroupState {
    /**
     * Codes match ZIMGroupMemberState, but the two enums are separate types and need separate
     * lookups.
     */
    UNKNOWN(-1),
    /**
     * Not in the group.
     */
    QUIT(0),
    /**
     * In the group.
     */
    ENTER(1);

    private int value;

    ZIMGroupState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code other than 0 or 1 returns UNKNOWN, so the result is never null.
     */
    public static ZIMGroupState getZIMGroupState(int value) {
        // Any negative code, including -1, lands on the UNKNOWN return.
        try {
            if (QUIT.value == value) {
                return QUIT;
            } else if (ENTER.value == value) {
                return ENTER;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
