/*
 * Holds a room's ID and name, both starting as empty strings rather than null.
 */
package im.zego.zim.entity;

/**
 * 房间基本信息
 */

public class ZIMRoomInfo {

	/**房间 ID*/
    public String roomID = "";

	/**房间名*/
    public String roomName = "";

	@Override
	public String toString() {
		return "ZIMRoomInfo{" +
				"roomID='" + roomID + '\'' +
				", roomName='" + roomName + '\'' +
				'}';
	}
}
