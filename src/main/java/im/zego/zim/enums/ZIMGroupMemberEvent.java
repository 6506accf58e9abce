package im.zego.zim.enums;

/**
 * The event behind a change of group member state.
 */
public enum ZIMGroupMemberEvent {
    /**
     * Codes differ from ZIMGroupEvent: JOINED is 0 here and 2 there, while INVITED is 3 in both.
     */
    UNKNOWN(-1),
    /**
     * The members joined.
     */
    JOINED(0),
    /**
     * The members left.
     */
    LEFT(1),
    /**
     * The members were removed.
     */
    KICKED_OUT(2),
    /**
     * The members were invited in.
     */
    INVITED(3);

    private int value;

    ZIMGroupMemberEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMGroupMemberEvent getZIMGroupMemberEvent(int value) {
        // Unlisted codes, -1 included, fall past these branches to the UNKNOWN return.
        try {
            if (JOINED.value == value) {
                return JOINED;
            } else if (LEFT.value == value) {
                return LEFT;
            } else if (KICKED_OUT.value == value) {
                return KICKED_OUT;
            } else if (INVITED.value == value) {
                return INVITED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
