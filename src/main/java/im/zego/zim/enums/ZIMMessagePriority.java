package im.zego.zim.enums;

/**
 * The sending priority of a message.
 */
public enum ZIMMessagePriority {
    /**
     * Kept at -1, outside the codes 0 to 2, so no valid code maps to it.
     */
    UNKNOWN(-1),
    /**
     * Low priority.
     */
    LOW(0),
    /**
     * Medium priority.
     */
    MEDIUM(1),
    /**
     * High priority.
     */
    HIGH(2);

    private int value;

    ZIMMessagePriority(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing priority reaches here as 0 and maps to LOW. Any other unmatched code returns
     * UNKNOWN, never null.
     */
    public static ZIMMessagePriority getZIMMessagePriority(int value) {
        try {
            if (LOW.value == value) {
                return LOW;
            } else if (MEDIUM.value == value) {
                return MEDIUM;
            } else if (HIGH.value == value) {
                return HIGH;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for any code other than 0, 1 or 2, e.g. 3 or -1.
        return UNKNOWN;
    }

}
