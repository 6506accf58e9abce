package im.zego.zim.enums;

/**
 * Whether a message was sent or received by the local user.
 */
public enum ZIMMessageDirection {
    UNKNOWN(-1),
    /**
     * Sent by the local user.
     */
    SEND(0),
    /**
     * Received from another user.
     */
    RECEIVE(1);

    private int value;

    /**
     * value() and the lookup are inverse: SEND gives 0 and 0 gives SEND; UNKNOWN gives -1 and
     * back.
     */
    ZIMMessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code not listed here, including the -1 that ZIMUniConverter passes for an absent key,
     * returns UNKNOWN, so the result is never null.
     */
    public static ZIMMessageDirection getZIMMessageDirection(int value) {
        // A constant added without a branch here reads back as UNKNOWN.
        try {
            if (SEND.value == value) {
                return SEND;
            } else if (RECEIVE.value == value) {
                return RECEIVE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
