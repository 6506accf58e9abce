/*
 * Identifies who performed a group operation: flat user ID, name, group nickname and role fields,
 * plus a full member record in operatedUserInfo; each starts null or 0.
 */
package im.zego.zim.entity;

public class ZIMGroupOperatedInfo {

    public String userID;
    public String userName;
    public String memberNickname;
    public int memberRole;

    public ZIMGroupMemberInfo operatedUserInfo;

    @Override
    public String toString() {
        return "ZIMGroupOperatedInfo{" +
                "operatedUserInfo=" + operatedUserInfo +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", memberNickname='" + memberNickname + '\'' +
                ", memberRole=" + memberRole +
                '}';
    }
}
