package im.zego.zim.enums;

/**
 * The type of a message. The converter switches on it, so the lookup never returns null.
 */
public enum ZIMMessageType {
    /**
     * Kept at -1, outside the codes 0 to 11. It is never tested in the lookup, so UNKNOWN.value()
     * falls through and maps back to UNKNOWN.
     */
    UNKNOWN(-1),
    /**
     * Text message.
     */
    TEXT(0),
    /**
     * Command message carrying bytes.
     */
    COMMAND(1),
    /**
     * Barrage message in a room.
     */
    BARRAGE(2),
    /**
     * File message.
     */
    FILE(3),
    /**
     * Audio message.
     */
    AUDIO(4),
    /**
     * Video message.
     */
    VIDEO(5),
    /**
     * Custom message with a sub type.
     */
    CUSTOM(6),
    /**
     * Image message.
     */
    IMAGE(7),
    /**
     * Combined message holding a list of messages.
     */
    COMBINE(8),
    /**
     * Group tips message.
     */
    TIPS(9),
    /**
     * System message.
     */
    SYSTEM(10),
    /**
     * Revoked message.
     */
    REVOKE(11);

    /**
     * The lookup compares against this field, not ordinal(), so a new constant may go anywhere as
     * long as its code stays unique.
     */
    private int value;

    ZIMMessageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing type reaches here as 0 and maps to TEXT like any other code. Any unmatched code
     * returns UNKNOWN, never null, because the converters switch on the result.
     */
    public static ZIMMessageType getZIMMessageType(int value) {
        try {
            if (TEXT.value == value) {
                return TEXT;
            } else if (COMMAND.value == value) {
                return COMMAND;
            } else if (BARRAGE.value == value) {
                return BARRAGE;
            } else if (FILE.value == value) {
                return FILE;
            } else if (AUDIO.value == value) {
                return AUDIO;
            } else if (VIDEO.value == value) {
                return VIDEO;
            } else if (CUSTOM.value == value) {
                return CUSTOM;
            } else if (IMAGE.value == value) {
                return IMAGE;
            } else if (COMBINE.value == value) {
                return COMBINE;
            } else if (TIPS.value == value) {
                return TIPS;
            } else if (SYSTEM.value == value) {
                return SYSTEM;
            } else if (REVOKE.value == value) {
                return REVOKE;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Reached for codes below 0 or above 11, e.g. 12. Callers switching on the result need an
        // UNKNOWN branch.
        return UNKNOWN;
    }

}
