/*
 * Converts group request list change actions to and from integer codes. ADDED, with code 0, is the
 * only constant.
 */
package im.zego.zim.enums;

/**
 * @hide
 * Group request list change action
 */
public enum ZIMGroupApplicationListChangeAction {
    /**
     * Add a group request
     */
    ADDED(0);

    private int value;

    ZIMGroupApplicationListChangeAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Only code 0 has a constant to match.
     */
    public static ZIMGroupApplicationListChangeAction getZIMGroupApplicationListChangeAction(int value) {
        try {
            if (ADDED.value == value) {
                return ADDED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Every code falls back to ADDED, so a code such as 1 gives the same result as 0.
        return ADDED;
    }

}
