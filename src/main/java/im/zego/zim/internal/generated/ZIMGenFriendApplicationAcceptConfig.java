/*
 * Bundles a friend alias string, a string-to-string attribute map, a nested ZIMGenPushConfig, an
 * EnableOfflinePush boolean and IsNullFromJava. The push config and the map are both held by
 * reference. Nothing here ties EnableOfflinePush to PushConfig being set, so either can be true or
 * non-null without the other. The full constructor takes the five values in field order. The empty
 * one leaves the alias, map and push config null and both booleans false.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenFriendApplicationAcceptConfig {
    String FriendAlias;
    HashMap<String, String> FriendAttributes;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;
    public ZIMGenFriendApplicationAcceptConfig() {}
    /**
     * EnableOfflinePush and IsNullFromJava are the last two parameters and both are boolean, so
     * swapping them compiles and flips their meanings unnoticed.
     */
    public ZIMGenFriendApplicationAcceptConfig(
        String FriendAlias,
        HashMap<String, String> FriendAttributes,
        ZIMGenPushConfig PushConfig,
        boolean EnableOfflinePush,
        boolean IsNullFromJava) {
        this.FriendAlias = FriendAlias;
        this.FriendAttributes = FriendAttributes;
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getFriendAlias() {
        return FriendAlias;
    }
    public void setFriendAlias(String friendAlias) {
        this.FriendAlias = friendAlias;
    }

    public HashMap<String, String> getFriendAttributes() {
        return FriendAttributes;
    }
    public void setFriendAttributes(HashMap<String, String> friendAttributes) {
        this.FriendAttributes = friendAttributes;
    }

    public ZIMGenPushConfig getPushConfig() {
        return PushConfig;
    }
    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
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
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    /**
     * PushConfig prints through its own toString, or as null when unset. FriendAttributes prints
     * in HashMap iteration order.
     */
    public String toString() {
        return "ZIMGenFriendApplicationAcceptConfig{" +
            "FriendAlias=" + FriendAlias + "," +
            "FriendAttributes=" + FriendAttributes + "," +
            "PushConfig=" + PushConfig + "," +
            "EnableOfflinePush=" + EnableOfflinePush + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
