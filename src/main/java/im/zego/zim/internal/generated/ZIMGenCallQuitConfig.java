/*
 * Bundles the options for quitting a call: extended data, a push configuration, an offline-push
 * switch and the IsNullFromJava marker. Values arrive through the four-argument constructor or the
 * setters and leave through the getters or toString.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallQuitConfig {

    String ExtendedData ;
    ZIMGenPushConfig PushConfig ;
    boolean EnableOfflinePush ;
    boolean IsNullFromJava ;

    /**
     * Leaves ExtendedData and PushConfig null and both booleans false.
     */
    public ZIMGenCallQuitConfig() {
    }

    /**
     * enableOfflinePush and isNullFromJava are neighbouring booleans, so the compiler cannot catch
     * them being swapped.
     */
    public ZIMGenCallQuitConfig(String extendedData, ZIMGenPushConfig pushConfig,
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

    /**
     * Stores the reference as given, so edits to that push configuration object later are seen
     * here too.
     */
    public void setPushConfig(ZIMGenPushConfig pushConfig) {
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
        return "ZIMGenCallQuitConfig{" +
                "ExtendedData=" + this.ExtendedData +
                ",PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
