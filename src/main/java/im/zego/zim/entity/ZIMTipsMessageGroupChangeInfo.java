/*
 * Group change detail for a tips message. It adds a data flag, name, notice, avatar address and
 * mute info to the inherited type.
 */
package im.zego.zim.entity;

/**
 * 群信息变化
 */

public class ZIMTipsMessageGroupChangeInfo extends ZIMTipsMessageChangeInfo {
    /**
     * 群修改标记
     */
    public int groupDataFlag;

    /**
     * 群名
     */
    public String groupName;

    /**
     * 群公告
     */
    public String groupNotice;

    /**
     * 群头像地址
     */
    public String groupAvatarUrl;

   /**
     * 群禁言信息
     */
    public ZIMGroupMuteInfo groupMutedInfo;

	@Override
	public String toString() {
		// Prints the inherited type first, then every group field, quoting the three strings.
		return "ZIMTipsMessageGroupChangeInfo{" +
                "type=" + type +
				", groupDataFlag=" + groupDataFlag +
				", groupName='" + groupName + '\'' +
				", groupNotice='" + groupNotice + '\'' +
				", groupAvatarUrl='" + groupAvatarUrl + '\'' +
				", groupMutedInfo=" + groupMutedInfo +
				'}';
	}
}
