/*
 * Converts a conversation's notification setting to and from integer codes. value() gives a
 * constant's code, and the static lookup reverses it.
 */
package im.zego.zim.enums;

public enum ZIMConversationNotificationStatus {

    UNKNOWN(-1),
    /**
     * 接收消息通知，新消息
     */
    NOTIFY(1),
    /**
     * 接收消息不通知，新消息
     */
    DO_NOT_DISTURB(2);

    private int value;

    ZIMConversationNotificationStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMConversationNotificationStatus getZIMConversationNotificationStatus(int value) {
        try {
            if (NOTIFY.value == value) {
                return NOTIFY;
            } else if (DO_NOT_DISTURB.value == value) {
                return DO_NOT_DISTURB;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Code 0 belongs to no constant, so 0, like -1 or 3, maps to UNKNOWN.
        return UNKNOWN;
    }

}
