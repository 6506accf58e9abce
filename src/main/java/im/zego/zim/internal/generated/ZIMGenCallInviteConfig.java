/*
 * Groups the options for sending a call invitation: a timeout, extended data, a mode, a push
 * configuration, the offline-push and not-received-check switches, and the IsNullFromJava marker.
 * The full constructor sets all seven values at once, or setters set them one by one, and toString
 * lists them in declaration order.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInviteConfig {

    /**
     * Timeout and Mode are plain ints with no range check here, so any value, including 0 or a
     * negative number, is stored as given.
     */
    int Timeout ;
    String ExtendedData ;
    int Mode ;
    ZIMGenPushConfig PushConfig ;
    boolean EnableOfflinePush ;
    boolean IsNullFromJava ;
    boolean EnableNotReceivedCheck ;

    /**
     * Leaves both ints at 0, ExtendedData and PushConfig null, and all three booleans false.
     */
    public ZIMGenCallInviteConfig() {
    }

    /**
     * Parameters follow field order, with isNullFromJava before enableNotReceivedCheck. The three
     * trailing booleans sit side by side, so a swapped argument compiles silently.
     */
    public ZIMGenCallInviteConfig(int timeout, String extendedData, int mode,
            ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava,
            boolean enableNotReceivedCheck) {
        this.Timeout = timeout;
        this.ExtendedData = extendedData;
        this.Mode = mode;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
        this.EnableNotReceivedCheck = enableNotReceivedCheck;
    }

    public int getTimeout() {
        return this.Timeout;
    }

    public void setTimeout(int timeout) {
        this.Timeout = timeout;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public int getMode() {
        return this.Mode;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
    }

    /**
     * Keeps the passed reference, so the push configuration is shared with the caller.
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

    public boolean getEnableNotReceivedCheck() {
        return this.EnableNotReceivedCheck;
    }

    public void setEnableNotReceivedCheck(boolean enableNotReceivedCheck) {
        this.EnableNotReceivedCheck = enableNotReceivedCheck;
    }

    @Override
    public String toString() {
        return "ZIMGenCallInviteConfig{" +
                "Timeout=" + this.Timeout +
                ",ExtendedData=" + this.ExtendedData +
                ",Mode=" + this.Mode +
                ",PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                ",EnableNotReceivedCheck=" + this.EnableNotReceivedCheck +
                "}";
    }
}
