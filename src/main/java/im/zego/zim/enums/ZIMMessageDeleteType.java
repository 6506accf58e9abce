package im.zego.zim.enums;

/**
 * What a message deletion covered.
 */
public enum ZIMMessageDeleteType {
    /**
     * Reached only through the fallback return, e.g. for 3 or -1.
     */
    UNKNOWN(-1),
    /**
     * The listed messages were deleted.
     */
    MESSAGE_LIST_DELETED(0),
    /**
     * All messages of one conversation were deleted.
     */
    CONVERSATION_ALL_MESSAGES_DELETED(1),
    /**
     * The messages of all conversations were deleted.
     */
    ALL_CONVERSATION_MESSAGES_DELETED(2);

    private int value;

    ZIMMessageDeleteType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMMessageDeleteType getZIMMessageDeleteType(int value) {
        // Codes 0 to 2 widen in scope: listed messages, one conversation, then all conversations.
        // A new type needs its own branch here.
        try {
            if (MESSAGE_LIST_DELETED.value == value) {
                return MESSAGE_LIST_DELETED;
            } else if (CONVERSATION_ALL_MESSAGES_DELETED.value == value) {
                return CONVERSATION_ALL_MESSAGES_DELETED;
            } else if (ALL_CONVERSATION_MESSAGES_DELETED.value == value) {
                return ALL_CONVERSATION_MESSAGES_DELETED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
