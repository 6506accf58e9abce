/*
 * Mutable holder for a nested ZIMGenGroupInfo, a string, an int and a boolean flag. Having no
 * public modifier, it is visible only within its package. The nested object is held by reference,
 * so changes made to it elsewhere show up here.
 */
package im.zego.zim.internal.generated;

/* Group */
final class ZIMGenGroup {
    ZIMGenGroupInfo BaseInfo;
    String GroupAlias;
    int NotificationStatus;
    boolean IsNullFromJava;

    public ZIMGenGroup () {

    }

    /**
     * BaseInfo is stored as given, so a later change to that ZIMGenGroupInfo through its own
     * setters is visible here too.
     */
    public ZIMGenGroup (ZIMGenGroupInfo BaseInfo, String GroupAlias, int NotificationStatus, boolean IsNullFromJava) {
        this.BaseInfo = BaseInfo;
        this.GroupAlias = GroupAlias;
        this.NotificationStatus = NotificationStatus;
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

    public int getNotificationStatus() {
        return this.NotificationStatus;
    }
    
    public void setNotificationStatus(int NotificationStatus) {
            this.NotificationStatus = NotificationStatus;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // With every field at its default, this yields
        // ZIMGenGroup{BaseInfo=null,GroupAlias=null,NotificationStatus=0,IsNullFromJava=false}.
        return "ZIMGenGroup{" +
                "BaseInfo=" + this.BaseInfo +
                ",GroupAlias=" + this.GroupAlias +
                ",NotificationStatus=" + this.NotificationStatus +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
