/*
 * Converts conversation kinds (one-to-one, room, group) to and from integer codes. value() gives a
 * constant's code, and the static lookup reverses it.
 */
package im.zego.zim.enums;

/**
 * 会话类型
 */
public enum ZIMConversationType {

    UNKNOWN(-1),
    /**
     * 单聊
     */
    PEER(0),
    /**
     * 房间/聊天室
     */
    ROOM(1),
    /**
     * 群聊
     */
    GROUP(2);

    private int value;

    ZIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Compares the code with 0, 1 and 2 in turn.
     */
    public static ZIMConversationType getZIMConversationType(int value) {
        try {
            if (PEER.value == value) {
                return PEER;
            } else if (ROOM.value == value) {
                return ROOM;
            } else if(GROUP.value == value) {
                return GROUP;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Any other code, for example 3 or -1, returns UNKNOWN.
        return UNKNOWN;
    }

}
