/*
 * Full member data layered on user info: group nickname, role, mute expiry time, a deprecated
 * avatar URL and enter info.
 */
package im.zego.zim.entity;

/**
 * 群成员完整信息
 */
public class ZIMGroupMemberInfo extends ZIMUserInfo {
    /**
     *  群内昵称
     */
    public String memberNickname;

    /**
     * 用户角色。可用的值为 {@link ZIMGroupMemberRole}
     */
    public int memberRole;
    /** 禁言到期时间 */
    public long muteExpiredTime;

    @Deprecated public String memberAvatarUrl;

    public ZIMGroupEnterInfo groupEnterInfo;

    @Override
    public String toString() {
        // Member fields follow the parent's text with no separator; groupEnterInfo is not printed.
        return super.toString() +
                "ZIMGroupMemberInfo{" +
                "memberNickname='" + memberNickname + '\'' +
                ", memberRole=" + memberRole +
                ", memberAvatarUrl='" + memberAvatarUrl + '\'' +
                ", muteExpiredTime" + muteExpiredTime +
                "}";
    }
}
