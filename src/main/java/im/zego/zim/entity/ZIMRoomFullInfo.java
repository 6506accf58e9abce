/*
 * Wraps a room's base info; toString prints it nested, or null if unset.
 */
package im.zego.zim.entity;

/**
 * 房间全部信息
 */

public class ZIMRoomFullInfo {
	/**房间基本信息*/
    public ZIMRoomInfo baseInfo;

	@Override
	public String toString() {
		return "ZIMRoomFullInfo{" +
				"baseInfo=" + baseInfo +
				'}';
	}
}
