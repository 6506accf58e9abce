/*
 * Converts connection events, such as a successful login, a login timeout, a kick-out or an
 * expired token, to and from integer codes. value() gives a constant's code. The static lookup
 * maps a code back to its constant and uses UNKNOWN for anything unrecognised.
 */
package im.zego.zim.enums;

public enum ZIMConnectionEvent {

    /**
     * UNKNOWN's code -1 is never matched by the lookup. UNKNOWN comes only from the fallback.
     */
    UNKNOWN(-1),
    SUCCESS(0),
    ACTIVE_LOGIN(1),
    LOGIN_TIMEOUT(2),
    // 断链中被踢出/退出
    LOGIN_INTERRUPTED(3),
    // 被服务器踢出
    KICKED_OUT(4),
    // token过期
    TOKEN_EXPIRED(5),
    // 未注册/注销
    UNREGISTERED(6);

    private int value;

    ZIMConnectionEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Checks codes 0 to 6 in declaration order and returns the first match.
     */
    public static ZIMConnectionEvent getZIMConnectionEvent(int value) {
        try {
            if (SUCCESS.value == value) {
                return SUCCESS;
            } else if (ACTIVE_LOGIN.value == value) {
                return ACTIVE_LOGIN;
            } else if (LOGIN_TIMEOUT.value == value) {
                return LOGIN_TIMEOUT;
            } else if (LOGIN_INTERRUPTED.value == value) {
                return LOGIN_INTERRUPTED;
            } else if (KICKED_OUT.value == value) {
                return KICKED_OUT;
            } else if (TOKEN_EXPIRED.value == value) {
                return TOKEN_EXPIRED;
            } else if (UNREGISTERED.value == value) {
                return UNREGISTERED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Any code outside 0 to 6, such as 7 or -1, reaches here and returns UNKNOWN.
        return UNKNOWN;
    }

}
