/*
 * Mutable holder for one int, Type, and one boolean flag, with getters, setters and a debug
 * string.
 */
package im.zego.zim.internal.generated;

/* FriendDeleteConfig */
public final class ZIMGenFriendDeleteConfig {
    int Type;
    boolean IsNullFromJava;

    public ZIMGenFriendDeleteConfig () {

    }

    /**
     * Type is stored without any check, so any int, including a negative one, is accepted.
     */
    public ZIMGenFriendDeleteConfig (int Type, boolean IsNullFromJava) {
        this.Type = Type;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getType() {
        return this.Type;
    }
    
    public void setType(int Type) {
            this.Type = Type;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // A default instance prints ZIMGenFriendDeleteConfig{Type=0,IsNullFromJava=false}.
        return "ZIMGenFriendDeleteConfig{" +
                "Type=" + this.Type +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
