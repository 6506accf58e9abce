/*
 * Describes one group application: the group, the wording, created and updated times, the
 * applicant, the member who acted on it, and its type and state; every reference field starts
 * null.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupApplicationState;
import im.zego.zim.enums.ZIMGroupApplicationType;

public class ZIMGroupApplicationInfo {
    public ZIMGroupInfo groupInfo;
    public String wording;
    public long createTime;
    public long updateTime;

    // 申请者用户信息
    public ZIMUserInfo applyUser;
    // 操作者信息
    public ZIMGroupMemberSimpleInfo operatedUser;

    public ZIMGroupApplicationType type;
    public ZIMGroupApplicationState state;
}
