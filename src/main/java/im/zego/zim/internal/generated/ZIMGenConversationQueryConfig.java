/*
 * Bundles a ZIMGenConversation reference, an int Count and the IsNullFromJava flag in a public
 * class with package-private fields. The conversation is kept by reference, so changes later made
 * to it through its own setters also show here. Count is stored without bounds checks, so zero or
 * negative values pass through. toString embeds the conversation's full toString output, or null
 * when it is unset.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenConversationQueryConfig {
    ZIMGenConversation NextConversation;
    int Count;
    boolean IsNullFromJava;
    public ZIMGenConversationQueryConfig() {}
    public ZIMGenConversationQueryConfig(
        ZIMGenConversation NextConversation,
        int Count,
        boolean IsNullFromJava) {
        this.NextConversation = NextConversation;
        this.Count = Count;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenConversation getNextConversation() {
        return NextConversation;
    }
    public void setNextConversation(ZIMGenConversation nextConversation) {
        this.NextConversation = nextConversation;
    }

    public int getCount() {
        return Count;
    }
    public void setCount(int count) {
        this.Count = count;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public String toString() {
        return "ZIMGenConversationQueryConfig{" +
            "NextConversation=" + NextConversation + "," +
            "Count=" + Count + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
