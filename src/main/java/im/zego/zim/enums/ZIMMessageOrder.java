package im.zego.zim.enums;

/**
 * The order in which searched messages are returned.
 */
public enum ZIMMessageOrder {
    /**
     * -1 has no branch; it returns UNKNOWN through the fallback, like 2 or any other code.
     */
    UNKNOWN(-1),
    /**
     * Newest first.
     */
    DESCENDING(0),
    /**
     * Oldest first.
     */
    ASCENDING(1);

    private int value;

    ZIMMessageOrder(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing order reaches here as 0 and maps to DESCENDING. Any other unmatched code returns
     * UNKNOWN, never null.
     */
    public static ZIMMessageOrder getZIMMessageOrder(int value) {
        // A new order needs its own branch here, or its code reads back as UNKNOWN.
        try {
            if (DESCENDING.value == value) {
                return DESCENDING;
            } else if (ASCENDING.value == value) {
                return ASCENDING;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
