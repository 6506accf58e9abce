/*
 * Holds two strings, Wording and Alias, a string-to-string attribute map and IsNullFromJava in a
 * public class with package-private fields. The map is stored and returned by reference, so
 * entries put through the getter's result land in this object. No field is checked: null strings
 * and a null map are kept as given.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenFriendAddConfig {
    String Wording;
    String Alias;
    HashMap<String, String> Attributes;
    boolean IsNullFromJava;
    public ZIMGenFriendAddConfig() {}
    public ZIMGenFriendAddConfig(
        String Wording,
        String Alias,
        HashMap<String, String> Attributes,
        boolean IsNullFromJava) {
        this.Wording = Wording;
        this.Alias = Alias;
        this.Attributes = Attributes;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getWording() {
        return Wording;
    }
    public void setWording(String wording) {
        this.Wording = wording;
    }

    public String getAlias() {
        return Alias;
    }
    public void setAlias(String alias) {
        this.Alias = alias;
    }

    public HashMap<String, String> getAttributes() {
        return Attributes;
    }
    public void setAttributes(HashMap<String, String> attributes) {
        this.Attributes = attributes;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    /**
     * The map prints as {key=value, ...}, with the attribute order following HashMap iteration
     * order rather than insertion order.
     */
    public String toString() {
        return "ZIMGenFriendAddConfig{" +
            "Wording=" + Wording + "," +
            "Alias=" + Alias + "," +
            "Attributes=" + Attributes + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
