/*
 * Gathers a nested ZIMGenGroupInfo, two strings, a string map, three numeric values, two further
 * nested objects and a boolean flag into one mutable holder. The class has no public modifier, so
 * only code in its own package can name it, and its fields are package-private too. Nested objects
 * and the map are held by reference, so a caller that mutates what a getter returns changes this
 * instance.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/* FullGroupInfo */
final class ZIMGenFullGroupInfo {
    /**
     * May be null, and the default constructor leaves it so. toString then prints BaseInfo=null
     * rather than throwing.
     */
    ZIMGenGroupInfo BaseInfo;
    String GroupAlias;
    String GroupNotice;
    HashMap<String,String> GroupAttributes;
    int NotificationStatus;
    ZIMGenGroupMuteInfo MuteInfo;
    /**
     * CreateTime is the only long field. Copying it into an int would need a cast and could
     * truncate large values.
     */
    long CreateTime;
    int MaxMemberCount;
    ZIMGenGroupVerifyInfo VerifyInfo;
    boolean IsNullFromJava;

    /**
     * Every reference field starts null, the numbers start at 0 and the flag starts false.
     */
    public ZIMGenFullGroupInfo () {

    }

    /**
     * The ten parameters are positional, and several share a type, such as the adjacent GroupAlias
     * and GroupNotice. Swapped arguments of the same type still compile and land in the wrong
     * fields, so match the declared order exactly.
     */
    public ZIMGenFullGroupInfo (ZIMGenGroupInfo BaseInfo, String GroupAlias, String GroupNotice, HashMap<String,String> GroupAttributes, int NotificationStatus, ZIMGenGroupMuteInfo MuteInfo, long CreateTime, int MaxMemberCount, ZIMGenGroupVerifyInfo VerifyInfo, boolean IsNullFromJava) {
        this.BaseInfo = BaseInfo;
        this.GroupAlias = GroupAlias;
        this.GroupNotice = GroupNotice;
        this.GroupAttributes = GroupAttributes;
        this.NotificationStatus = NotificationStatus;
        this.MuteInfo = MuteInfo;
        this.CreateTime = CreateTime;
        this.MaxMemberCount = MaxMemberCount;
        this.VerifyInfo = VerifyInfo;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenGroupInfo getBaseInfo() {
        return this.BaseInfo;
    }
    
    public void setBaseInfo(ZIMGenGroupInfo BaseInfo) {
            this.BaseInfo = BaseInfo;
    }

    public String getGroupAlias() {
        return this.GroupAlias;
    }
    
    public void setGroupAlias(String GroupAlias) {
            this.GroupAlias = GroupAlias;
    }

    public String getGroupNotice() {
        return this.GroupNotice;
    }
    
    public void setGroupNotice(String GroupNotice) {
            this.GroupNotice = GroupNotice;
    }

    /**
     * Returns the stored map itself, not a copy, so a put on the result changes what toString and
     * later readers see.
     */
    public HashMap<String,String> getGroupAttributes() {
        return this.GroupAttributes;
    }
    
    public void setGroupAttributes(HashMap<String,String> GroupAttributes) {
            this.GroupAttributes = GroupAttributes;
    }

    public int getNotificationStatus() {
        return this.NotificationStatus;
    }
    
    public void setNotificationStatus(int NotificationStatus) {
            this.NotificationStatus = NotificationStatus;
    }

    public ZIMGenGroupMuteInfo getMuteInfo() {
        return this.MuteInfo;
    }
    
    public void setMuteInfo(ZIMGenGroupMuteInfo MuteInfo) {
            this.MuteInfo = MuteInfo;
    }

    public long getCreateTime() {
        return this.CreateTime;
    }
    
    public void setCreateTime(long CreateTime) {
            this.CreateTime = CreateTime;
    }

    public int getMaxMemberCount() {
        return this.MaxMemberCount;
    }
    
    public void setMaxMemberCount(int MaxMemberCount) {
            this.MaxMemberCount = MaxMemberCount;
    }

    public ZIMGenGroupVerifyInfo getVerifyInfo() {
        return this.VerifyInfo;
    }
    
    public void setVerifyInfo(ZIMGenGroupVerifyInfo VerifyInfo) {
            this.VerifyInfo = VerifyInfo;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so BaseInfo appears as a full
        // ZIMGenGroupInfo{GroupId=...} string embedded inside this one.
        return "ZIMGenFullGroupInfo{" +
                "BaseInfo=" + this.BaseInfo +
                ",GroupAlias=" + this.GroupAlias +
                ",GroupNotice=" + this.GroupNotice +
                ",GroupAttributes=" + this.GroupAttributes +
                ",NotificationStatus=" + this.NotificationStatus +
                ",MuteInfo=" + this.MuteInfo +
                ",CreateTime=" + this.CreateTime +
                ",MaxMemberCount=" + this.MaxMemberCount +
                ",VerifyInfo=" + this.VerifyInfo +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
