/*
 * Converts conversation change events (added, updated, disabled, deleted) to and from integer
 * codes, with UNKNOWN as the lookup's fallback.
 */
package im.zego.zim.enums;

/**
 * 会话事件
 */
public enum ZIMConversationEvent {

    UNKNOWN(-1),
    ADDED(0),
    UPDATED(1),
    DISABLED(2),
    DELETED(3);

    private int value;

    ZIMConversationEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Checks codes 0 to 3 in declaration order and returns the first constant that matches.
     */
    public static ZIMConversationEvent getZIMConversationEvent(int value) {
        try {
            if (ADDED.value == value) {
                return ADDED;
            } else if (UPDATED.value == value) {
                return UPDATED;
            } else if (DISABLED.value == value) {
                return DISABLED;
            } else if (DELETED.value == value) {
                return DELETED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Any other code, such as 4, returns UNKNOWN.
        return UNKNOWN;
    }

}
