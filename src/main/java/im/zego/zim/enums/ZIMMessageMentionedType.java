package im.zego.zim.enums;

/**
 * How the local user is mentioned in a message.
 */
public enum ZIMMessageMentionedType {
    /**
     * -1 and every code above 2 fall through to the UNKNOWN return.
     */
    UNKNOWN(-1),
    /**
     * The local user is mentioned.
     */
    MENTION_ME(0),
    /**
     * Everyone is mentioned.
     */
    MENTION_ALL(1),
    /**
     * Everyone and the local user are both mentioned.
     */
    MENTION_ALL_AND_ME(2);

    private int value;

    ZIMMessageMentionedType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMMessageMentionedType getZIMMessageMentionedType(int value) {
        // MENTION_ALL_AND_ME is its own code, 2, not a combination of 0 and 1; the lookup matches
        // it by equality.
        try {
            if (MENTION_ME.value == value) {
                return MENTION_ME;
            } else if (MENTION_ALL.value == value) {
                return MENTION_ALL;
            } else if (MENTION_ALL_AND_ME.value == value) {
                return MENTION_ALL_AND_ME;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
