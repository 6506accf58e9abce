/*
 * Holds filter criteria: a list of integer marks, a list of integer conversation types and an
 * unread-only boolean, plus IsNullFromJava. The public class keeps its fields package-private.
 * Both the constructor and the setters store each list by reference, so edits a caller makes to a
 * list after handing it over are visible here. Nothing checks for null or empty lists; each is
 * stored as given, and toString prints the first as null and the second as [].
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationFilterOption {
    ArrayList<Integer> Marks;
    ArrayList<Integer> ConversationTypes;
    boolean IsOnlyUnreadConversation;
    boolean IsNullFromJava;
    public ZIMGenConversationFilterOption() {}
    public ZIMGenConversationFilterOption(
        ArrayList<Integer> Marks,
        ArrayList<Integer> ConversationTypes,
        boolean IsOnlyUnreadConversation,
        boolean IsNullFromJava) {
        this.Marks = Marks;
        this.ConversationTypes = ConversationTypes;
        this.IsOnlyUnreadConversation = IsOnlyUnreadConversation;
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Returns the same list instance held in the field, so appending to the result changes this
     * filter.
     */
    public ArrayList<Integer> getMarks() {
        return Marks;
    }
    public void setMarks(ArrayList<Integer> marks) {
        this.Marks = marks;
    }

    /**
     * The conversation types list is shared the same way: the getter hands back the stored
     * instance.
     */
    public ArrayList<Integer> getConversationTypes() {
        return ConversationTypes;
    }
    public void setConversationTypes(ArrayList<Integer> conversationTypes) {
        this.ConversationTypes = conversationTypes;
    }

    public boolean getIsOnlyUnreadConversation() {
        return IsOnlyUnreadConversation;
    }
    public void setIsOnlyUnreadConversation(boolean isOnlyUnreadConversation) {
        this.IsOnlyUnreadConversation = isOnlyUnreadConversation;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public String toString() {
        return "ZIMGenConversationFilterOption{" +
            "Marks=" + Marks + "," +
            "ConversationTypes=" + ConversationTypes + "," +
            "IsOnlyUnreadConversation=" + IsOnlyUnreadConversation + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
