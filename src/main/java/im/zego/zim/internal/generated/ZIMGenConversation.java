/*
 * Holds one conversation's data as mutable fields: identity and display strings, group state, a
 * type and a notification status code, an unread count, the last message, an ordering key, a pin
 * flag, mention entries, a draft and integer marks. Callers either pass every value to the full
 * constructor in declaration order, or start from the empty constructor and fill fields through
 * the setters. Nothing here validates a value or ties one field to another. The class and its
 * fields are package-private, so code in this package can read and write the fields directly
 * without the accessors.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * Being final, the class cannot be subclassed, so the accessors and toString below are the only
 * behavior attached to these fields.
 */
final class ZIMGenConversation {
    String ConversationID;
    String ConversationName;
    String ConversationAvatarUrl;
    String ConversationAlias;
    long GroupMutedExpiredTime;
    boolean GroupIsDisabled;
    int Type;
    int UnreadMessageCount;
    /**
     * May be null; toString then prints LastMessage=null, and otherwise embeds that message's own
     * toString output.
     */
    ZIMGenMessage LastMessage;
    long OrderKey;
    int NotificationStatus;
    boolean IsPinned;
    /**
     * Stored by reference in both the constructor and setMentionedInfoList and never copied, so a
     * caller who keeps the list and edits it later also changes this conversation's data.
     */
    ArrayList<ZIMGenMessageMentionedInfo> MentionedInfoList;
    String Draft;
    /**
     * Boxed integers in an ArrayList, which may be empty or null; toString shows them as, for
     * example, Marks=[1, 3].
     */
    ArrayList<Integer> Marks;
    /**
     * Most generated types in this package carry this flag next to their data fields, and each one
     * sets it through the constructor or its setter like any other field.
     */
    boolean IsNullFromJava;
    /**
     * Leaves every reference field null, every int and long 0 and every boolean false, including
     * IsNullFromJava, until the setters fill them.
     */
    public ZIMGenConversation() {}
    /**
     * Parameters follow the field declaration order exactly. Four Strings come in a row, and Type
     * and UnreadMessageCount are two adjacent ints, so swapping neighbors compiles silently and
     * stores values in the wrong fields; check each position against the field list.
     */
    public ZIMGenConversation(
        String ConversationID,
        String ConversationName,
        String ConversationAvatarUrl,
        String ConversationAlias,
        long GroupMutedExpiredTime,
        boolean GroupIsDisabled,
        int Type,
        int UnreadMessageCount,
        ZIMGenMessage LastMessage,
        long OrderKey,
        int NotificationStatus,
        boolean IsPinned,
        ArrayList<ZIMGenMessageMentionedInfo> MentionedInfoList,
        String Draft,
        ArrayList<Integer> Marks,
        boolean IsNullFromJava) {
        this.ConversationID = ConversationID;
        this.ConversationName = ConversationName;
        this.ConversationAvatarUrl = ConversationAvatarUrl;
        this.ConversationAlias = ConversationAlias;
        this.GroupMutedExpiredTime = GroupMutedExpiredTime;
        this.GroupIsDisabled = GroupIsDisabled;
        this.Type = Type;
        this.UnreadMessageCount = UnreadMessageCount;
        this.LastMessage = LastMessage;
        this.OrderKey = OrderKey;
        this.NotificationStatus = NotificationStatus;
        this.IsPinned = IsPinned;
        this.MentionedInfoList = MentionedInfoList;
        this.Draft = Draft;
        this.Marks = Marks;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getConversationID() {
        return ConversationID;
    }
    public void setConversationID(String conversationID) {
        this.ConversationID = conversationID;
    }

    public String getConversationName() {
        return ConversationName;
    }
    public void setConversationName(String conversationName) {
        this.ConversationName = conversationName;
    }

    public String getConversationAvatarUrl() {
        return ConversationAvatarUrl;
    }
    public void setConversationAvatarUrl(String conversationAvatarUrl) {
        this.ConversationAvatarUrl = conversationAvatarUrl;
    }

    public String getConversationAlias() {
        return ConversationAlias;
    }
    public void setConversationAlias(String conversationAlias) {
        this.ConversationAlias = conversationAlias;
    }

    public long getGroupMutedExpiredTime() {
        return GroupMutedExpiredTime;
    }
    public void setGroupMutedExpiredTime(long groupMutedExpiredTime) {
        this.GroupMutedExpiredTime = groupMutedExpiredTime;
    }

    public boolean getGroupIsDisabled() {
        return GroupIsDisabled;
    }
    public void setGroupIsDisabled(boolean groupIsDisabled) {
        this.GroupIsDisabled = groupIsDisabled;
    }

    public int getType() {
        return Type;
    }
    public void setType(int type) {
        this.Type = type;
    }

    public int getUnreadMessageCount() {
        return UnreadMessageCount;
    }
    public void setUnreadMessageCount(int unreadMessageCount) {
        this.UnreadMessageCount = unreadMessageCount;
    }

    public ZIMGenMessage getLastMessage() {
        return LastMessage;
    }
    public void setLastMessage(ZIMGenMessage lastMessage) {
        this.LastMessage = lastMessage;
    }

    public long getOrderKey() {
        return OrderKey;
    }
    public void setOrderKey(long orderKey) {
        this.OrderKey = orderKey;
    }

    public int getNotificationStatus() {
        return NotificationStatus;
    }
    public void setNotificationStatus(int notificationStatus) {
        this.NotificationStatus = notificationStatus;
    }

    public boolean getIsPinned() {
        return IsPinned;
    }
    public void setIsPinned(boolean isPinned) {
        this.IsPinned = isPinned;
    }

    /**
     * Returns the live list held in the field, not a copy, so adding or removing entries through
     * the result alters this object.
     */
    public ArrayList<ZIMGenMessageMentionedInfo> getMentionedInfoList() {
        return MentionedInfoList;
    }
    public void setMentionedInfoList(ArrayList<ZIMGenMessageMentionedInfo> mentionedInfoList) {
        this.MentionedInfoList = mentionedInfoList;
    }

    public String getDraft() {
        return Draft;
    }
    public void setDraft(String draft) {
        this.Draft = draft;
    }

    /**
     * Like the mention list, the marks list comes back as the same instance the field holds.
     */
    public ArrayList<Integer> getMarks() {
        return Marks;
    }
    public void setMarks(ArrayList<Integer> marks) {
        this.Marks = marks;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    /**
     * Builds the text by plain concatenation with no spaces after commas, so null Strings and
     * lists print as null and lists print as [a, b]. For example, an empty-constructed instance
     * with only ConversationID set to "c1" yields output starting
     * ZIMGenConversation{ConversationID=c1,ConversationName=null,.
     */
    public String toString() {
        return "ZIMGenConversation{" +
            "ConversationID=" + ConversationID + "," +
            "ConversationName=" + ConversationName + "," +
            "ConversationAvatarUrl=" + ConversationAvatarUrl + "," +
            "ConversationAlias=" + ConversationAlias + "," +
            "GroupMutedExpiredTime=" + GroupMutedExpiredTime + "," +
            "GroupIsDisabled=" + GroupIsDisabled + "," +
            "Type=" + Type + "," +
            "UnreadMessageCount=" + UnreadMessageCount + "," +
            "LastMessage=" + LastMessage + "," +
            "OrderKey=" + OrderKey + "," +
            "NotificationStatus=" + NotificationStatus + "," +
            "IsPinned=" + IsPinned + "," +
            "MentionedInfoList=" + MentionedInfoList + "," +
            "Draft=" + Draft + "," +
            "Marks=" + Marks + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
