/*
 * Holds the user ID of the user acted on in a room event.
 */
package im.zego.zim.entity;

/**
 * 房间事件中被操作者信息
 */

public class ZIMRoomOperatedInfo {

	/**事件中被操作者的用户 ID*/
    public String userID;

	@Override
	public String toString() {
		return "ZIMRoomOperatedInfo{" +
				"userID='" + userID + '\'' +
				'}';
	}
}
