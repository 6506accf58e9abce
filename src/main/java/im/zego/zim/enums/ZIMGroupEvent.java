package im.zego.zim.enums;

/**
 * The event behind a change of group state.
 */
public enum ZIMGroupEvent {
    /**
     * UNKNOWN is never tested in the lookup; -1 and every other unlisted code reach it through the
     * final return.
     */
    UNKNOWN(-1),
    /**
     * The group was created.
     */
    CREATED(0),
    /**
     * The group was dismissed.
     */
    DISMISSED(1),
    /**
     * The user joined the group.
     */
    JOINED(2),
    /**
     * The user was invited into the group.
     */
    INVITED(3),
    /**
     * The user left the group.
     */
    LEFT(4),
    /**
     * The user was removed from the group.
     */
    KICKED_OUT(5);

    private int value;

    ZIMGroupEvent(int value) {
        this.value = value;
    }

    /**
     * Codes differ from ZIMGroupMemberEvent, e.g. JOINED is 2 here but 0 there, so never convert
     * one to the other by code.
     */
    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMGroupEvent getZIMGroupEvent(int value) {
        try {
            if (CREATED.value == value) {
                return CREATED;
            } else if (DISMISSED.value == value) {
                return DISMISSED;
            } else if (JOINED.value == value) {
                return JOINED;
            } else if (INVITED.value == value) {
                return INVITED;
            } else if (LEFT.value == value) {
                return LEFT;
            } else if (KICKED_OUT.value == value) {
                return KICKED_OUT;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
