package im.zego.zim.enums;

/**
 * The sending status of a message.
 */
public enum ZIMMessageSentStatus {
    /**
     * Kept at -1, outside the codes 0 to 2, so no valid status maps to it.
     */
    UNKNOWN(-1),
    /**
     * Being sent.
     */
    SENDING(0),
    /**
     * Sent.
     */
    SUCCESS(1),
    /**
     * Sending failed.
     */
    FAILED(2);

    private int value;

    ZIMMessageSentStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here, including the -1 that ZIMUniConverter passes for an absent key,
     * returns UNKNOWN, so the result is never null.
     */
    public static ZIMMessageSentStatus getZIMMessageSentStatus(int value) {
        try {
            if (SENDING.value == value) {
                return SENDING;
            } else if (SUCCESS.value == value) {
                return SUCCESS;
            } else if (FAILED.value == value) {
                return FAILED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for any code other than 0, 1 or 2, e.g. 3.
        return UNKNOWN;
    }

}
