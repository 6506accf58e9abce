/*
 * Carries one boolean option, IsAlsoDeleteServerConversation, alongside the IsNullFromJava flag.
 * Unlike the two conversation holders above, this class is public while its fields stay
 * package-private, so code outside the package must go through the accessors. The empty
 * constructor sets both booleans to false. toString prints, for example,
 * ZIMGenConversationDeleteConfig{IsAlsoDeleteServerConversation=true,IsNullFromJava=false}.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationDeleteConfig {
    boolean IsAlsoDeleteServerConversation;
    boolean IsNullFromJava;
    public ZIMGenConversationDeleteConfig() {}
    public ZIMGenConversationDeleteConfig(
        boolean IsAlsoDeleteServerConversation,
        boolean IsNullFromJava) {
        this.IsAlsoDeleteServerConversation = IsAlsoDeleteServerConversation;
        this.IsNullFromJava = IsNullFromJava;
    }

    public boolean getIsAlsoDeleteServerConversation() {
        return IsAlsoDeleteServerConversation;
    }
    public void setIsAlsoDeleteServerConversation(boolean isAlsoDeleteServerConversation) {
        this.IsAlsoDeleteServerConversation = isAlsoDeleteServerConversation;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public String toString() {
        return "ZIMGenConversationDeleteConfig{" +
            "IsAlsoDeleteServerConversation=" + IsAlsoDeleteServerConversation + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
