package im.zego.zim.enums;

/**
 * The action of a room attributes update.
 */
public enum ZIMRoomAttributesUpdateAction {
    /**
     * Kept at -1, outside the codes 0 and 1, so no valid action maps to it.
     */
    UNKNOWN(-1),
    /**
     * Attributes were set.
     */
    SET(0),
    /**
     * Attributes were deleted.
     */
    DELETE(1);

    private int value;

    ZIMRoomAttributesUpdateAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here returns UNKNOWN, so the result is never null.
     */
    public static ZIMRoomAttributesUpdateAction getZIMRoomAttributesUpdateAction(int value) {
        try {
            if (SET.value == value) {
                return SET;
            } else if (DELETE.value == value) {
                return DELETE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for any code other than 0 or 1, e.g. 2.
        return UNKNOWN;
    }

}
