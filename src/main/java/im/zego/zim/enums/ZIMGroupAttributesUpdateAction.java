/*
 * Converts group attribute update actions (set, delete) to and from integer codes, with UNKNOWN as
 * the lookup's fallback.
 */
package im.zego.zim.enums;

/**
 * Group property update action type.
 */
public enum ZIMGroupAttributesUpdateAction {
    UNKNOWN(-1),
    /**
     * Set the property
     */
    SET(0),
    /**
     * Delete the property
     */
    DELETE(1);

    private int value;

    ZIMGroupAttributesUpdateAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Code 0 gives SET and code 1 gives DELETE.
     */
    public static ZIMGroupAttributesUpdateAction getZIMGroupAttributesUpdateAction(int value) {
        try {
            if (SET.value == value) {
                return SET;
            } else if (DELETE.value == value) {
                return DELETE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Any other code, including UNKNOWN's own -1 and, for example, 2, returns UNKNOWN.
        return UNKNOWN;
    }

}
