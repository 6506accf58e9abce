/*
 * Bundles the options for cancelling a call: extended data, a push configuration, an offline-push
 * switch and the IsNullFromJava marker. Values come in through the four-argument constructor or
 * the setters, and go out through the getters or toString.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallCancelConfig {

    String ExtendedData ;
    ZIMGenPushConfig PushConfig ;
    boolean EnableOfflinePush ;
    boolean IsNullFromJava ;

    /**
     * Leaves ExtendedData and PushConfig null and both booleans false.
     */
    public ZIMGenCallCancelConfig() {
    }

    /**
     * The last two parameters are both booleans, so swapping enableOfflinePush and isNullFromJava
     * at a call site still compiles. Keep the argument order.
     */
    public ZIMGenCallCancelConfig(String extendedData, ZIMGenPushConfig pushConfig,
            boolean enableOfflinePush, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        // Stores the given reference itself, so later changes to that push configuration object
        // show through this config.
        this.PushConfig = pushConfig;
    }

    public boolean getEnableOfflinePush() {
        return this.EnableOfflinePush;
    }

    public void setEnableOfflinePush(boolean enableOfflinePush) {
        this.EnableOfflinePush = enableOfflinePush;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenCallCancelConfig{" +
                "ExtendedData=" + this.ExtendedData +
                ",PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
