/*
 * Converts connection states (disconnected, connecting, connected, reconnecting) to and from
 * integer codes. value() gives a constant's code, and the static lookup reverses it.
 */
package im.zego.zim.enums;

public enum ZIMConnectionState {
    UNKNOWN(-1),
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2),
    RECONNECTING(3);

    private int value;

    ZIMConnectionState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Compares the code with 0, 1, 2 and 3 in turn and returns the matching constant.
     */
    public static ZIMConnectionState getZIMConnectionState(int value) {
        try {
            if (DISCONNECTED.value == value) {
                return DISCONNECTED;
            } else if (CONNECTING.value == value) {
                return CONNECTING;
            } else if (CONNECTED.value == value) {
                return CONNECTED;
            } else if(RECONNECTING.value == value) {
                return RECONNECTING;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Codes outside 0 to 3, for example 4 or -1, return UNKNOWN.
        return UNKNOWN;
    }

}
