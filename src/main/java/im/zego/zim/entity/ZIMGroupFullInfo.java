/*
 * Complete view of a group: base info, alias, creation time, notice, attributes, member cap,
 * notification status, mute settings and verification settings, each starting null or 0.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

import java.util.HashMap;

public class ZIMGroupFullInfo {
    public ZIMGroupInfo baseInfo;
    public String groupAlias;
    public long createTime;
    public String groupNotice;
    public HashMap<String, String> groupAttributes;
    public int maxMemberCount;
    public ZIMGroupMessageNotificationStatus notificationStatus;
    public ZIMGroupMuteInfo mutedInfo;
    public ZIMGroupVerifyInfo verifyInfo;

    @Override
    public String toString() {
        return "ZIMGroupFullInfo{" +
                "baseInfo=" + baseInfo +
                "groupAlias='" + groupAlias + '\'' +
                ", groupNotice='" + groupNotice + '\'' +
                ", groupAttributes=" + groupAttributes +
                ", notificationStatus=" + notificationStatus +
                ", mutedInfo=" + mutedInfo +
                '}';
    }
}
