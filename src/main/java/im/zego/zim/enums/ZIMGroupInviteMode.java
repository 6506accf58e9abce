package im.zego.zim.enums;

/**
 * Who may invite users into a group.
 */
public enum ZIMGroupInviteMode {
    /**
     * -1 is not matched explicitly; it falls through to the final return like any unknown code.
     */
    UNKNOWN(-1),
    /**
     * Any group member may invite users.
     */
    ANY(0),
    /**
     * Only the group owner and administrators may invite users.
     */
    ADMIN(1);

    private int value;

    ZIMGroupInviteMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing mode reaches here as 0 and maps to ANY, the default of ZIMGroupAdvancedConfig. Any
     * other unmatched code returns UNKNOWN, never null.
     */
    public static ZIMGroupInviteMode getZIMGroupInviteMode(int value) {
        // A new constant needs its own branch here, or its code reads back as UNKNOWN.
        try {
            if (ANY.value == value) {
                return ANY;
            } else if (ADMIN.value == value) {
                return ADMIN;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
