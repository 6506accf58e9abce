/*
 * Bundles two strings, a string-to-string map, a ZIMGenPushConfig and two boolean flags into one
 * mutable holder. Values enter through the full constructor or the setters and leave through the
 * getters. Because the fields are package-private, same-package code can also reach them directly.
 * No step validates or copies any value.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/* FriendApplicationSendConfig */
public final class ZIMGenFriendApplicationSendConfig {
    String Wording;
    String Alias;
    /**
     * Kept by reference: the map passed in is the same object that getAttributes returns, so edits
     * from either side are shared.
     */
    HashMap<String,String> Attributes;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Every reference field starts null and both booleans start false.
     */
    public ZIMGenFriendApplicationSendConfig () {

    }

    /**
     * Wording and Alias are adjacent String parameters, so swapping them still compiles and
     * quietly stores each value in the other field. Pass the arguments in the declared order.
     */
    public ZIMGenFriendApplicationSendConfig (String Wording, String Alias, HashMap<String,String> Attributes, ZIMGenPushConfig PushConfig, boolean EnableOfflinePush, boolean IsNullFromJava) {
        this.Wording = Wording;
        this.Alias = Alias;
        this.Attributes = Attributes;
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getWording() {
        return this.Wording;
    }
    
    public void setWording(String Wording) {
            this.Wording = Wording;
    }

    public String getAlias() {
        return this.Alias;
    }
    
    public void setAlias(String Alias) {
            this.Alias = Alias;
    }

    public HashMap<String,String> getAttributes() {
        return this.Attributes;
    }
    
    public void setAttributes(HashMap<String,String> Attributes) {
            this.Attributes = Attributes;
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
        // Attributes prints through HashMap.toString, so a map with key k and value v shows as
        // Attributes={k=v}, and any null field prints as null.
        return "ZIMGenFriendApplicationSendConfig{" +
                "Wording=" + this.Wording +
                ",Alias=" + this.Alias +
                ",Attributes=" + this.Attributes +
                ",PushConfig=" + this.PushConfig +
                ",EnableOfflinePush=" + this.EnableOfflinePush +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
