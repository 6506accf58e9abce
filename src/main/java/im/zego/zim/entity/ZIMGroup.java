/*
 * Pairs a group's base info with a group alias and a notification setting; baseInfo starts as an
 * empty ZIMGroupInfo and notifications default to NOTIFY.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

public class ZIMGroup {
    public ZIMGroupInfo baseInfo = new ZIMGroupInfo();
    public String groupAlias;
    public ZIMGroupMessageNotificationStatus notificationStatus = ZIMGroupMessageNotificationStatus.NOTIFY;

    @Override
    public String toString() {
        return "ZIMGroup{" +
                "baseInfo=" + baseInfo +
                "groupAlias = '" + groupAlias + '\'' +
                ", notificationStatus=" + notificationStatus +
                '}';
    }
}
