/*
 * Holds a user's ID, name and avatar address, all starting as empty strings, so toString prints no
 * null unless a field is reassigned.
 */
package im.zego.zim.entity;

/**
 * 用户基本信息
 */

public class ZIMUserInfo {
	/**
	 * 用户 ID
	 */
	public String userID = "";

	/**
	 * 用户名
	 */
	public String userName = "";

	/**
     * 用户头像 URL 地址
     */
    public String userAvatarUrl = "";

	@Override
	public String toString() {
		return "ZIMUserInfo{" +
				"userID='" + userID + '\'' +
				", userName='" + userName +
                "', userAvatarUrl'" + userAvatarUrl + '\'' +
				'}';
	}
}
