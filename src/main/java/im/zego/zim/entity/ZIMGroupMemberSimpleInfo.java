/*
 * Lighter member record than ZIMGroupMemberInfo: user info plus group nickname and role (1 to 3
 * per ZIMGroupMemberRole); toString prints only these two fields.
 */
package im.zego.zim.entity;

/**
 * 群成员简易信息
 */
public class ZIMGroupMemberSimpleInfo extends ZIMUserInfo {
    /**
     *  群内昵称
     */
    public String memberNickname;

    /**
     * 用户角色。可用的值为 {@link ZIMGroupMemberRole}
     */
    public int memberRole;

    @Override
    public String toString() {
        return "ZIMGroupMemberSimpleInfo{" +
                "memberNickName='" + memberNickname + '\'' +
                ", memberRole=" + memberRole +
                '}';
    }
}
