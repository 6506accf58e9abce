/*
 * Names a user whose operation failed, together with the integer failure reason, which toString
 * prints as a raw number.
 */
package im.zego.zim.entity;

/**
 * 操作失败的用户信息
 */
public class ZIMErrorUserInfo {
    /**
     * 用户 ID
     */
    public String userID = "";

    /**
     * 失败原因（错误码）
     */
    public int reason;

    @Override
    public String toString() {
        return "ZIMErrorUserInfo{" +
                "userID='" + userID + '\'' +
                ", reason=" + reason +
                '}';
    }
}
