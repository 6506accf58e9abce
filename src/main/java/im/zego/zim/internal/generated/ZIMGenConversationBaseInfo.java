/*
 * Pairs a conversation ID with an integer conversation type, plus the IsNullFromJava flag, in a
 * mutable package-private holder. The full constructor takes the three values in field order. The
 * empty one leaves the ID null, the type 0 and the flag false. The accessors read and write the
 * fields without checks, and toString prints all three.
 */
package im.zego.zim.internal.generated;

final class ZIMGenConversationBaseInfo {
    String ConversationID;
    int ConversationType;
    boolean IsNullFromJava;
    public ZIMGenConversationBaseInfo() {}
    public ZIMGenConversationBaseInfo(
        String ConversationID,
        int ConversationType,
        boolean IsNullFromJava) {
        this.ConversationID = ConversationID;
        this.ConversationType = ConversationType;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getConversationID() {
        return ConversationID;
    }
    public void setConversationID(String conversationID) {
        this.ConversationID = conversationID;
    }

    /**
     * The type is a bare int with no range or known-value check here, so any int is stored and
     * returned unchanged.
     */
    public int getConversationType() {
        return ConversationType;
    }
    public void setConversationType(int conversationType) {
        this.ConversationType = conversationType;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public String toString() {
        return "ZIMGenConversationBaseInfo{" +
            "ConversationID=" + ConversationID + "," +
            "ConversationType=" + ConversationType + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
