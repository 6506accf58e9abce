package im.zego.zim.enums;

/**
 * The reason why the user entered the room.
 *
 * 用户进房原因。
 */
public enum ZIMRoomEvent {

    /**
     * Unknown【未知错误】
     */
    UNKNOWN(-1),
    /**
     * The enter room was successful【进房成功】
     */
    SUCCESS(0),
    /**
     * Network interruption【网络中断】
     */
    NETWORK_INTERRUPTED(1),
    /**
     * Network disconnected【网络断开】
     */
    NETWORK_DISCONNECTED(2),
    /**
     * Room does not exist【房间不存在】
     */
    ROOM_NOT_EXIST(3),
    /**
     * The room was actively created by the user【用户主动创建房间】
     */
    ACTIVE_CREATE(4),
    /**
     * The room was created failed【用户创建房间失败】
     */
    CREATE_FAILED(5),
    /**
     * The room was actively entered by user【用户主动进入房间】
     */
    ACTIVE_ENTER(6),
    /**
     * Enter room failed【进房失败】
     */
    ENTER_FAILED(7),
    /**
     * Kicked out of the room【被踢出房间】
     */
    KICKED_OUT(8),
    /**
     * Reconnect timeout【重连超时】
     */
    CONNECT_TIMEOUT(9), KICKED_OUT_BY_OTHER_DEVICE(10),
    /**
     * User triggers active switch room【用户主动触发切换房间】
     */
    ACTIVE_SWITCH(11),
    /**
     * The room failed to switch【房间切换失败】
     */
    SWITCH_FAILED(12);

    /**
     * Numeric code exchanged with the native layer; getZIMRoomEvent relies on each constant having
     * a distinct value.
     */
    private int value;

    ZIMRoomEvent(int value){
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Maps a raw integer code to its constant by comparing each value in turn; any code with no
     * match, including -1 and out-of-range values, comes back as UNKNOWN rather than null.
     */
    public static ZIMRoomEvent getZIMRoomEvent(int value){

        try {
            if (SUCCESS.value() == value) {
                return SUCCESS;
            } else if (NETWORK_INTERRUPTED.value() == value) {
                return NETWORK_INTERRUPTED;
            } else if (NETWORK_DISCONNECTED.value() == value) {
                return NETWORK_DISCONNECTED;
            } else if (ROOM_NOT_EXIST.value() == value) {
                return ROOM_NOT_EXIST;
            } else if (ACTIVE_CREATE.value() == value) {
                return ACTIVE_CREATE;
            } else if (CREATE_FAILED.value() == value) {
                return CREATE_FAILED;
            } else if (ACTIVE_ENTER.value() == value) {
                return ACTIVE_ENTER;
            } else if (ENTER_FAILED.value() == value) {
                return ENTER_FAILED;
            } else if (KICKED_OUT.value() == value) {
                return KICKED_OUT;
            } else if (CONNECT_TIMEOUT.value() == value) {
                return CONNECT_TIMEOUT;
            } else if (KICKED_OUT_BY_OTHER_DEVICE.value() == value) {
                return KICKED_OUT_BY_OTHER_DEVICE;
            } else if (ACTIVE_SWITCH.value() == value) {
                return ACTIVE_SWITCH;
            } else if (SWITCH_FAILED.value() == value) {
                return SWITCH_FAILED;
            } else {
                // Fallback for every unmatched code, so callers never receive null from this
                // lookup.
                return UNKNOWN;
            }
        } catch (Exception e) {
            // The comparisons above throw nothing on their own, so in practice every input returns
            // a constant.
            throw  new RuntimeException("The enumeration cannot be found");
        }
    }
}
