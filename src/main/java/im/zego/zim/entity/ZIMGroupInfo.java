/*
 * Basic group identity: ID, name and avatar URL, each starting as an empty string, so they are
 * null only if a caller assigns null.
 */
package im.zego.zim.entity;

public class ZIMGroupInfo {
    public String groupID = "";
    public String groupName = "";
    public String groupAvatarUrl = "";

    @Override
    public String toString() {
        return "ZIMGroupInfo{" +
                "groupID='" + groupID + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupAvatarUrl='" + groupAvatarUrl + '\'' +
                '}';
    }
}
