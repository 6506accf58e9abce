package im.zego.zim.enums;

/**
 * The state of the message that a reply refers to.
 */
public enum ZIMMessageRepliedInfoState {
    /**
     * Kept at -1, outside the codes 0 to 2. The lookup never tests it, so UNKNOWN.value() falls
     * through and maps back to UNKNOWN.
     */
    UNKNOWN(-1),
    /**
     * The original message exists.
     */
    NORMAL(0),
    /**
     * The original message was deleted.
     */
    DELETED(1),
    /**
     * The original message cannot be found.
     */
    NOT_FOUND(2);

    private int value;

    ZIMMessageRepliedInfoState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMMessageRepliedInfoState getZIMMessageRepliedInfoState(int value) {
        try {
            if (NORMAL.value == value) {
                return NORMAL;
            } else if (DELETED.value == value) {
                return DELETED;
            } else if (NOT_FOUND.value == value) {
                return NOT_FOUND;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for any code other than 0, 1 or 2.
        return UNKNOWN;
    }

}
