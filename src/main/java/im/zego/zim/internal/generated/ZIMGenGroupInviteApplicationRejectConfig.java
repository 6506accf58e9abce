/*
 * Mutable holder for one ZIMGenPushConfig reference and two boolean flags, with getters, setters
 * and a debug string. Fields are package-private, so same-package code can also read or write them
 * directly.
 */
package im.zego.zim.internal.generated;

/* GroupInviteApplicationRejectConfig */
public final class ZIMGenGroupInviteApplicationRejectConfig {
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Leaves PushConfig null and both flags false until the setters fill them in.
     */
    public ZIMGenGroupInviteApplicationRejectConfig () {

    }

    /**
     * Stores the reference as given, so later changes to that ZIMGenPushConfig object also show
     * through this one.
     */
    public ZIMGenGroupInviteApplicationRejectConfig (ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava) {
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
    }
    
    public void setPushConfig(ZIMGenPushConfig PushConfig) {
            this.PushConfig = PushConfig;
    }

    public boolean getEnableOfflinePush() {
        return this.EnableOfflinePush;
    }
    
    public void setEnableOfflinePush(boolean EnableOfflinePush) {
            this.EnableOfflinePush = EnableOfflinePush;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // A default instance yields
        // ZIMGenGroupInviteApplicationRejectConfig{PushConfig=null,EnableOfflinePush=false,IsNullFromJava=false}.
        return "ZIMGenGroupInviteApplicationRejectConfig{" +
                "PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
