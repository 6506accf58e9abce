package im.zego.zim.enums;

public enum ZIMGroupBeInviteMode {

    /**
     * Users are allowed to join the group without agreement and can directly enter the group after entering Group ID.
     */
    NONE(0),
    /**
     * Users must agree before they can join the group and get the Group ID.
     */
    AUTH(1);

    private int value;

    ZIMGroupBeInviteMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Codes other than 0 and 1 fall back to NONE, the mode that needs no agreement, rather than to
     * AUTH.
     */
    public static ZIMGroupBeInviteMode getZIMGroupBeInviteMode(int value) {
        try {
            if (NONE.value == value) {
                return NONE;
            } else if (AUTH.value == value) {
                return AUTH;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return NONE;
    }

}
