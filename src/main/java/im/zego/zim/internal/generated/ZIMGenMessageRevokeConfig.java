/*
 * Bundles a ZIMGenPushConfig reference, a RevokeExtendedData string, an EnableOfflinePush flag and
 * IsNullFromJava. The class is public with package-private fields, and the accessors only assign
 * and return.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageRevokeConfig {

    /**
     * Kept by reference and may be null, its default; nothing here ties it to EnableOfflinePush,
     * so the flag can be true while this is null, or the reverse.
     */
    ZIMGenPushConfig PushConfig;
    String RevokeExtendedData;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    // Default constructor
    public ZIMGenMessageRevokeConfig() {
    }

    public ZIMGenMessageRevokeConfig(
        ZIMGenPushConfig pushConfig,
        String revokeExtendedData,
        boolean enableOfflinePush,
        boolean IsNullFromJava
    ) {
        this.PushConfig = pushConfig;
        this.RevokeExtendedData = revokeExtendedData;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenPushConfig getPushConfig() {
        return PushConfig;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
    }
    public String getRevokeExtendedData() {
        return RevokeExtendedData;
    }

    public void setRevokeExtendedData(String revokeExtendedData) {
        this.RevokeExtendedData = revokeExtendedData;
    }
    public boolean getEnableOfflinePush() {
        return EnableOfflinePush;
    }

    public void setEnableOfflinePush(boolean enableOfflinePush) {
        this.EnableOfflinePush = enableOfflinePush;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // PushConfig is printed through its own toString by concatenation, or as null; the other
        // values print as given.
        return "ZIMGenMessageRevokeConfig{"
            + "PushConfig=" + PushConfig + ","
            + "RevokeExtendedData=" + RevokeExtendedData + ","
            + "EnableOfflinePush=" + EnableOfflinePush + ","
            + "IsNullFromJava=" + IsNullFromJava
            + "}";
    }
}
