/*
 * Holds one friend application: who applied, their wording, two timestamps, and its type and
 * state, with both enums defaulting to UNKNOWN rather than null.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMFriendApplicationState;
import im.zego.zim.enums.ZIMFriendApplicationType;

public class ZIMFriendApplicationInfo {
    public ZIMUserInfo applyUser = new ZIMUserInfo();
    public String wording = "";
    public long createTime;
    public long updateTime;
    public ZIMFriendApplicationType type = ZIMFriendApplicationType.UNKNOWN;
    public ZIMFriendApplicationState state = ZIMFriendApplicationState.UNKNOWN;
}
