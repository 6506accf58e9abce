/*
 * Mutable holder for an int, three booleans, a ZIMGenPushConfig reference and a flag. Plain
 * getters and setters store and return the values unchanged, and toString prints them in
 * declaration order.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageSendConfig {

    

    int Priority;

    

    boolean EnableOfflinePush;

    

    boolean HasReadReceipt;

    

    boolean IsNotifyMentionedUsers;

    

    /**
     * Held by reference and may be null, including after the no-argument constructor, which also
     * leaves Priority at 0 and every boolean false.
     */
    ZIMGenPushConfig PushConfig;

    

    boolean IsNullFromJava;

    public ZIMGenMessageSendConfig() {
    }

    /**
     * Stores each argument as given; priority gets no range check, so any int is kept.
     */
    public ZIMGenMessageSendConfig(int priority,boolean enableOfflinePush,boolean hasReadReceipt,boolean isNotifyMentionedUsers,ZIMGenPushConfig pushConfig,boolean isNullFromJava) {
        this.Priority = priority;
        this.EnableOfflinePush = enableOfflinePush;
        this.HasReadReceipt = hasReadReceipt;
        this.IsNotifyMentionedUsers = isNotifyMentionedUsers;
        this.PushConfig = pushConfig;
        this.IsNullFromJava = isNullFromJava;
    }

    public int getPriority(){
        return this.Priority;
    }

    public void setPriority(int priority){
        this.Priority = priority;
    }

    public boolean getEnableOfflinePush(){
        return this.EnableOfflinePush;
    }

    public void setEnableOfflinePush(boolean enableOfflinePush){
        this.EnableOfflinePush = enableOfflinePush;
    }

    public boolean getHasReadReceipt(){
        return this.HasReadReceipt;
    }

    public void setHasReadReceipt(boolean hasReadReceipt){
        this.HasReadReceipt = hasReadReceipt;
    }

    public boolean getIsNotifyMentionedUsers(){
        return this.IsNotifyMentionedUsers;
    }

    public void setIsNotifyMentionedUsers(boolean isNotifyMentionedUsers){
        this.IsNotifyMentionedUsers = isNotifyMentionedUsers;
    }

    public ZIMGenPushConfig getPushConfig(){
        return this.PushConfig;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig){
        this.PushConfig = pushConfig;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // For an all-default instance this yields
        // ZIMGenMessageSendConfig{Priority=0,EnableOfflinePush=false,HasReadReceipt=false,IsNotifyMentionedUsers=false,PushConfig=null,IsNullFromJava=false}.
        return "ZIMGenMessageSendConfig{" +
          "Priority=" + Priority  +
          ",EnableOfflinePush=" + EnableOfflinePush  +
          ",HasReadReceipt=" + HasReadReceipt  +
          ",IsNotifyMentionedUsers=" + IsNotifyMentionedUsers  +
          ",PushConfig=" + PushConfig  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
