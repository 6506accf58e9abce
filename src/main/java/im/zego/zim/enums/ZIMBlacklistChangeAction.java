/*
 * Converts blacklist change actions to and from integer codes. value() gives a constant's code,
 * and the static lookup turns a code back into a constant.
 */
package im.zego.zim.enums;

/**
 * @hide
 * Blacklist change action
 */
public enum ZIMBlacklistChangeAction {
    /**
     * Added to blacklist
     */
    ADDED(0),
    /**
     * Removed from blacklist
     */
    REMOVED(1);


    private int value;

    ZIMBlacklistChangeAction(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Tests code 0 and then code 1 and returns the first constant whose code matches.
     */
    public static ZIMBlacklistChangeAction getZIMBlacklistChangeAction(int value) {
        try {
            if (ADDED.value == value) {
                return ADDED;
            } else if (REMOVED.value == value) {
                return REMOVED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Any other code, such as 7, fails both checks and also comes back as ADDED, the same
        // result a real code of 0 gives.
        return ADDED;
    }

}
