/*
 * Mutable value holder for one ZIMGenPushConfig reference and two boolean flags, with getters,
 * setters and a debug string. Every field is package-private, so code in the same package can also
 * read or write it directly, bypassing the accessors.
 */
package im.zego.zim.internal.generated;

/* FriendApplicationRejectConfig */
public final class ZIMGenFriendApplicationRejectConfig {
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Leaves PushConfig null and both flags false, the Java defaults, until the setters fill them
     * in.
     */
    public ZIMGenFriendApplicationRejectConfig () {

    }

    /**
     * Stores the reference as given, so later changes to that ZIMGenPushConfig object also show
     * through this one.
     */
    public ZIMGenFriendApplicationRejectConfig (ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava) {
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
        // A null PushConfig prints as null, so a default instance yields
        // ZIMGenFriendApplicationRejectConfig{PushConfig=null,EnableOfflinePush=false,IsNullFromJava=false}.
        return "ZIMGenFriendApplicationRejectConfig{" +
                "PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
