package im.zego.zim.enums;

/**
 * How a message was revoked.
 */
public enum ZIMRevokeType {
    /**
     * Kept at -1, outside the codes 0 and 1. TWO_WAY takes the default 0 instead.
     */
    UNKNOWN(-1),
    /**
     * Revoked for both sides.
     */
    TWO_WAY(0),
    /**
     * Revoked for one side only.
     */
    ONE_WAY(1);

    private int value;

    ZIMRevokeType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing revokeType reaches here as 0 and maps to TWO_WAY. Any other unmatched code returns
     * UNKNOWN, never null.
     */
    public static ZIMRevokeType getZIMRevokeType(int value) {
        try {
            if (TWO_WAY.value == value) {
                return TWO_WAY;
            } else if (ONE_WAY.value == value) {
                return ONE_WAY;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for any code other than 0 or 1.
        return UNKNOWN;
    }

}
