/*
 * Pairs a user status with the time its subscription expires. The constructor starts with an empty
 * status and an expiry of 0.
 */
package im.zego.zim.entity;

/**
 * 用户状态订阅信息
 */
public class ZIMUserStatusSubscription {
	/**
     * 订阅的用户状态
     */
    public ZIMUserStatus userStatus;

	/**
     * 订阅状态失效的时间戳
     */
    public long subscribeExpiredTime;

	/**
	 * 创建一个用户状态已订阅信息
	 */
    public ZIMUserStatusSubscription() {
        userStatus = new ZIMUserStatus();
        subscribeExpiredTime = 0;
    }
}
