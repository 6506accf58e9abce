/*
 * Maps each user online state to a fixed integer code and back: value() gives a constant's code,
 * and getZIMUserOnlineStatus turns a code into a constant.
 */
package im.zego.zim.enums;

/**
 * The user online status.
 *
 * 用户在线状态
 */
public enum ZIMUserOnlineStatus {
    ONLINE(0),
    OFFLINE(1),
    LOGOUT(2),
    UNKNOWN(99);

    private final int value;
    ZIMUserOnlineStatus(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Tests OFFLINE, ONLINE, LOGOUT and then UNKNOWN in turn. A code of 99 and any unlisted code,
     * such as 5, both end in UNKNOWN.
     */
    public static ZIMUserOnlineStatus getZIMUserOnlineStatus(int value) {

        try {
            if (OFFLINE.value == value) {
                return OFFLINE;
            } else if (ONLINE.value == value) {
                return ONLINE;
            } else if (LOGOUT.value == value) {
                return LOGOUT;
            } else if (UNKNOWN.value == value) {
                return UNKNOWN;
            } else {
                return UNKNOWN;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

    }

}
