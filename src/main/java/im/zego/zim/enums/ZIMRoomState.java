package im.zego.zim.enums;

/**
 * The enter room status. (This is especially to be notified when the room is disconnected).
 *
 * 进房状态。(尤其要注意房间被断开后离线的通知。)
 */
public enum ZIMRoomState {

    /**
     * Unknown【未知错误】
     */
    UNKNOWN(-1),
    /**
     * Disconnected room【房间已断开】
     */
    DISCONNECTED(0),
    /**
     * Connecting room【房间连接中】
     */
    CONNECTING(1),
    /**
     * Connected room【房间已连接】
     */
    CONNECTED(2);

    /**
     * Codes 0 to 2 are distinct and non-negative; UNKNOWN's -1 stays outside that range.
     */
    private int value;

    ZIMRoomState(int value) {
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Returns UNKNOWN for any code other than 0, 1 or 2, so the result is never null.
     */
    public static ZIMRoomState getZIMRoomState(int value) {

        try {
            if (DISCONNECTED.value() == value) {
                return DISCONNECTED;
            } else if (CONNECTING.value() == value) {
                return CONNECTING;
            } else if (CONNECTED.value() == value) {
                return CONNECTED;
            } else {
                return UNKNOWN;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

    }
}
