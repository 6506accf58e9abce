/*
 * Bundles the options for ending a call: extended data, a push configuration, an offline-push
 * switch and the IsNullFromJava marker. They are filled by the full constructor or the setters and
 * read through the getters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallEndConfig {

    String ExtendedData ;
    ZIMGenPushConfig PushConfig ;
    boolean EnableOfflinePush ;
    boolean IsNullFromJava ;

    /**
     * Leaves ExtendedData and PushConfig null and EnableOfflinePush and IsNullFromJava false.
     */
    public ZIMGenCallEndConfig() {
    }

    /**
     * enableOfflinePush and isNullFromJava are adjacent booleans, so passing them in the wrong
     * order compiles without complaint.
     */
    public ZIMGenCallEndConfig(String extendedData, ZIMGenPushConfig pushConfig,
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
        // Keeps the caller's reference, so the push configuration object is shared rather than
        // duplicated.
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

    /**
     * Prints the nested PushConfig through its own toString, or as null when it is unset.
     */
    @Override
    public String toString() {
        return "ZIMGenCallEndConfig{" +
                "ExtendedData=" + this.ExtendedData +
                ",PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
