/*
 * Public, final, mutable holder for three strings and a boolean flag. ZIMGenFullGroupInfo and
 * ZIMGenGroup, in this same package, each embed one as their BaseInfo field.
 */
package im.zego.zim.internal.generated;

/* GroupInfo */
public final class ZIMGenGroupInfo {
    String GroupId;
    String GroupName;
    String GroupAvatarUrl;
    boolean IsNullFromJava;

    public ZIMGenGroupInfo () {

    }

    /**
     * GroupId, GroupName and GroupAvatarUrl are three adjacent String parameters, so mixing up
     * their order compiles and stores the wrong values without error.
     */
    public ZIMGenGroupInfo (String GroupId, String GroupName, String GroupAvatarUrl, boolean IsNullFromJava) {
        this.GroupId = GroupId;
        this.GroupName = GroupName;
        this.GroupAvatarUrl = GroupAvatarUrl;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getGroupId() {
        return this.GroupId;
    }
    
    public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
    }

    public String getGroupName() {
        return this.GroupName;
    }
    
    public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
    }

    public String getGroupAvatarUrl() {
        return this.GroupAvatarUrl;
    }
    
    public void setGroupAvatarUrl(String GroupAvatarUrl) {
            this.GroupAvatarUrl = GroupAvatarUrl;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Strings print unquoted, so an empty GroupName and a null one differ only as GroupName=
        // versus GroupName=null.
        return "ZIMGenGroupInfo{" +
                "GroupId=" + this.GroupId +
                ",GroupName=" + this.GroupName +
                ",GroupAvatarUrl=" + this.GroupAvatarUrl +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
