package im.zego.zim.enums;

/**
 * The read receipt status of a message.
 */
public enum ZIMMessageReceiptStatus {
    /**
     * Kept at -1, outside the codes 0 to 4. The lookup never tests it, so UNKNOWN.value() falls
     * through and still maps back to UNKNOWN.
     */
    UNKNOWN(-1),
    /**
     * The message asks for no receipt.
     */
    NONE(0),
    /**
     * The receipt is pending: not read yet.
     */
    PROCESSING(1),
    /**
     * The message has been read.
     */
    DONE(2),
    /**
     * The receipt has expired.
     */
    EXPIRED(3),
    /**
     * The receipt failed.
     */
    FAILED(4);

    private int value;

    ZIMMessageReceiptStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here, including the -1 that ZIMUniConverter passes for an absent key,
     * returns UNKNOWN, so the result is never null.
     */
    public static ZIMMessageReceiptStatus getZIMMessageReceiptStatus(int value) {
        try {
            if (NONE.value == value) {
                return NONE;
            } else if (PROCESSING.value == value) {
                return PROCESSING;
            } else if (DONE.value == value) {
                return DONE;
            } else if (EXPIRED.value == value) {
                return EXPIRED;
            } else if (FAILED.value == value) {
                return FAILED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for codes below 0 or above 4, e.g. 5.
        return UNKNOWN;
    }

}
