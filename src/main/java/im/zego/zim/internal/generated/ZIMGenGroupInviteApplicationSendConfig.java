/*
 * Mutable holder for a ZIMGenPushConfig reference, one string and two boolean flags, with getters,
 * setters and a debug string. The push config is held by reference, not copied, and fields are
 * package-private, so same-package code can also set them directly.
 */
package im.zego.zim.internal.generated;

/* GroupInviteApplicationSendConfig */
public final class ZIMGenGroupInviteApplicationSendConfig {
    ZIMGenPushConfig PushConfig;
    String Wording;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Leaves PushConfig and Wording null and both flags false until the setters fill them in.
     */
    public ZIMGenGroupInviteApplicationSendConfig () {

    }

    /**
     * EnableOfflinePush and IsNullFromJava are adjacent boolean parameters, so swapping them
     * compiles silently. Keep the declared order.
     */
    public ZIMGenGroupInviteApplicationSendConfig (ZIMGenPushConfig PushConfig, String Wording, boolean EnableOfflinePush, boolean IsNullFromJava) {
        this.PushConfig = PushConfig;
        this.Wording = Wording;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
    }
    
    public void setPushConfig(ZIMGenPushConfig PushConfig) {
            this.PushConfig = PushConfig;
    }

    public String getWording() {
        return this.Wording;
    }
    
    public void setWording(String Wording) {
            this.Wording = Wording;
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
        // Fields print in declaration order, and a null Wording prints as Wording=null.
        return "ZIMGenGroupInviteApplicationSendConfig{" +
                "PushConfig=" + this.PushConfig +
                ",Wording=" + this.Wording +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
