/*
 * One group search hit: the group's info, which starts null, plus a member list that starts empty.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMGroupSearchInfo {
    public ZIMGroupInfo groupInfo;
    public ArrayList<ZIMGroupMemberInfo> userList = new ArrayList<>();

    @Override
    public String toString() {
        return "ZIMGroupSearchInfo{" +
                "groupInfo=" + groupInfo +
                ", userList=" + userList +
                '}';
    }
}
