/*
 * Member change detail for a tips message, adding the member's role as an int and a mute expiry
 * time as a long to the inherited type.
 */
package im.zego.zim.entity;

/**
 * 群成员信息变化
 */

public class ZIMTipsMessageGroupMemberChangeInfo extends ZIMTipsMessageChangeInfo {
    /**
     * 成员角色
     */
    public int memberRole;

	/**
     * 成员禁言到期时间
     */
    public long muteExpiredTime;

	@Override
	public String toString() {
		return "ZIMTipsMessageGroupMemberChangeInfo{" +
                "type=" + type +
				", memberRole=" + memberRole +
				", muteExpiredTime=" + muteExpiredTime +
				'}';
	}
}
