/*
 * Holds two integer lists, Marks and ConversationTypes, plus IsNullFromJava. It has the same field
 * set as ZIMGenConversationFilterOption without that class's unread-only boolean. The lists are
 * stored and returned by reference, with no copying or validation. Under the empty constructor
 * both lists stay null, and toString then prints Marks=null,ConversationTypes=null.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationTotalUnreadCountQueryConfig {
    ArrayList<Integer> Marks;
    ArrayList<Integer> ConversationTypes;
    boolean IsNullFromJava;
    public ZIMGenConversationTotalUnreadCountQueryConfig() {}
    /**
     * Marks comes first and ConversationTypes second. Both are ArrayList<Integer>, so reversed
     * arguments compile and silently swap the two lists.
     */
    public ZIMGenConversationTotalUnreadCountQueryConfig(
        ArrayList<Integer> Marks,
        ArrayList<Integer> ConversationTypes,
        boolean IsNullFromJava) {
        this.Marks = Marks;
        this.ConversationTypes = ConversationTypes;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ArrayList<Integer> getMarks() {
        return Marks;
    }
    public void setMarks(ArrayList<Integer> marks) {
        this.Marks = marks;
    }

    public ArrayList<Integer> getConversationTypes() {
        return ConversationTypes;
    }
    public void setConversationTypes(ArrayList<Integer> conversationTypes) {
        this.ConversationTypes = conversationTypes;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public String toString() {
        return "ZIMGenConversationTotalUnreadCountQueryConfig{" +
            "Marks=" + Marks + "," +
            "ConversationTypes=" + ConversationTypes + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
