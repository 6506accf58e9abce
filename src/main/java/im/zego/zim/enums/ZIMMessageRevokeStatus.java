package im.zego.zim.enums;

/**
 * Who revoked a message.
 */
public enum ZIMMessageRevokeStatus {
    /**
     * Kept at -1, outside the codes 0 to 4. Because SELF_REVOKE holds 0, a default of 0 lands
     * there and never on UNKNOWN.
     */
    UNKNOWN(-1),
    /**
     * Revoked by its sender.
     */
    SELF_REVOKE(0),
    /**
     * Revoked by the system.
     */
    SYSTEM_REVOKE(1),
    /**
     * Revoked through the server API.
     */
    SERVICE_API_REVOKE(2),
    /**
     * Revoked by a group administrator.
     */
    GROUP_ADMIN_REVOKE(3),
    /**
     * Revoked by the group owner.
     */
    GROUP_OWNER_REVOKE(4);

    private int value;

    ZIMMessageRevokeStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing revokeStatus reaches here as 0 and maps to SELF_REVOKE. Any other unmatched code
     * returns UNKNOWN, never null.
     */
    public static ZIMMessageRevokeStatus getZIMMessageRevokeStatus(int value) {
        // Each entry is compared by its value field, not ordinal(), so reordering the constants
        // leaves the mapping as it is.
        try {
            if (SELF_REVOKE.value == value) {
                return SELF_REVOKE;
            } else if (SYSTEM_REVOKE.value == value) {
                return SYSTEM_REVOKE;
            } else if (SERVICE_API_REVOKE.value == value) {
                return SERVICE_API_REVOKE;
            } else if (GROUP_ADMIN_REVOKE.value == value) {
                return GROUP_ADMIN_REVOKE;
            } else if (GROUP_OWNER_REVOKE.value == value) {
                return GROUP_OWNER_REVOKE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for codes below 0 or above 4, e.g. 5.
        return UNKNOWN;
    }

}
