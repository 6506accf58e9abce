/*
 * Holds one user's online state: ID, status value, list of online platforms and last update time.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMPlatformType;
import im.zego.zim.enums.ZIMUserOnlineStatus;

import java.util.ArrayList;

/**
 * 用户状态信息
 */
public class ZIMUserStatus {
	/**
     * 用户 ID
     */
    public String userID;

	/**
     * 在线状态
     */
    public ZIMUserOnlineStatus onlineStatus;

	/**
     * 在线平台列表
     */
    public ArrayList<ZIMPlatformType> onlinePlatforms;

    /**
     *更新时间
     * */
    public long lastUpdateTime;

    /**
     * Fills every field with a neutral default: an empty ID, UNKNOWN status, an empty platform
     * list and a zero update time, so a fresh status has no nulls.
     */
    public ZIMUserStatus() {
        userID = "";
        onlineStatus = ZIMUserOnlineStatus.UNKNOWN;
        onlinePlatforms = new ArrayList<>();
        lastUpdateTime = 0;
    }

	@Override
	public String toString() {
		return "ZIMUserStatus{" +
				"userID=" + userID +
				", onlineStatus=" + onlineStatus +
				", onlinePlatforms=" + onlinePlatforms +
                ", lastUpdateTime=" + lastUpdateTime +
				'}';
	}
}
