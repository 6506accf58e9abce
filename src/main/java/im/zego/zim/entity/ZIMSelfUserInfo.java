/*
 * Groups the current user's rules, full profile and online status into one object.
 */
package im.zego.zim.entity;

/**
 * 用户自身完整信息
 */

public class ZIMSelfUserInfo {

	/**
     * 用户规则
     */
    public ZIMUserRule userRule;

	/**
     * 用户完整信息 {@link ZIMUserFullInfo}
     */
    public ZIMUserFullInfo userFullInfo;

	/**
     * 用户状态信息 {@link ZIMUserStatus}
     */
    public ZIMUserStatus userStatus;

    public ZIMSelfUserInfo() {
        userRule = new ZIMUserRule();
        userFullInfo = new ZIMUserFullInfo();
        userStatus = new ZIMUserStatus();
    }

	@Override
	public String toString() {
		// Calls toString on each part directly, so it relies on all three fields staying non-null,
		// as the constructor sets them.
		return "ZIMSelfUserInfo{" +
				"userRule=" + userRule.toString() +
				", userFullInfo=" + userFullInfo.toString() +
				", userStatus=" + userStatus.toString() +
				'}';
	}
}
