/*
 * Converts call states to and from integer codes, with UNKNOWN as the lookup's fallback for codes
 * it does not recognise.
 */
package im.zego.zim.enums;

public enum ZIMCallState {
    UNKNOWN(-1),

    /**
     * Call Started
     */
    STARTED(1),

    /**
     * Call Ended
     */
    ENDED(2);

    private int value;

    ZIMCallState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMCallState getZIMCallState(int value) {
        try {
            if (STARTED.value == value) {
                return STARTED;
            } else if (ENDED.value == value) {
                return ENDED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Code 0 belongs to no constant, so 0, like -1 or 3, ends up here as UNKNOWN.
        return UNKNOWN;
    }

}
