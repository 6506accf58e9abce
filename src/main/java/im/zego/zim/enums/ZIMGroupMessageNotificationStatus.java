package im.zego.zim.enums;

/**
 * Whether new group messages raise a notification. The codes match
 * ZIMConversationNotificationStatus.
 */
public enum ZIMGroupMessageNotificationStatus {
    /**
     * -1 has no branch in the lookup; it returns UNKNOWN only through the fallback.
     */
    UNKNOWN(-1),
    /**
     * Notify on new messages.
     */
    NOTIFY(1),
    /**
     * Receive new messages without a notification.
     */
    DO_NOT_DISTURB(2);

    private int value;

    ZIMGroupMessageNotificationStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Only 1 and 2 are matched, as in ZIMConversationNotificationStatus. Code 0 has no constant
     * and, like every other code, returns UNKNOWN.
     */
    public static ZIMGroupMessageNotificationStatus getZIMGroupMessageNotificationStatus(int value) {
        // Adding a constant for code 0 would also need a branch here, or 0 keeps mapping to
        // UNKNOWN.
        try {
            if (NOTIFY.value == value) {
                return NOTIFY;
            } else if (DO_NOT_DISTURB.value == value) {
                return DO_NOT_DISTURB;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
