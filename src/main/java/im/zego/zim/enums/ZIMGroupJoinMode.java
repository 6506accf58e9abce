package im.zego.zim.enums;

/**
 * How users may join a group.
 */
public enum ZIMGroupJoinMode {
    /**
     * Reached only through the fallback return; value() on UNKNOWN yields -1, which maps back to
     * UNKNOWN.
     */
    UNKNOWN(-1),
    /**
     * Anyone may join without approval.
     */
    ANY(0),
    /**
     * Joining needs the approval of the group owner or an administrator.
     */
    AUTH(1),
    /**
     * Nobody may join by themselves.
     */
    FORBID(2);

    private int value;

    ZIMGroupJoinMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing mode reaches here as 0 and maps to ANY, the default of ZIMGroupAdvancedConfig. Any
     * other unmatched code returns UNKNOWN, never null.
     */
    public static ZIMGroupJoinMode getZIMGroupJoinMode(int value) {
        try {
            // A constant added without a branch here would read back as UNKNOWN.
            if (ANY.value == value) {
                return ANY;
            } else if (AUTH.value == value) {
                return AUTH;
            } else if (FORBID.value == value) {
                return FORBID;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
