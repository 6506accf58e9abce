/*
 * Pairs a long MessageID and an int Count with a conversation ID string and an int conversation
 * type, each exposed through a getter and a setter that assign without checks.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageRootRepliedCountInfo {

    long MessageID;
    /**
     * An int, so counts are limited to 2,147,483,647; negative values are not rejected by the
     * setter or constructor.
     */
    int Count;
    String ConversationID;
    int ConversationType;

    // Default constructor
    public ZIMGenMessageRootRepliedCountInfo() {
    }

    public ZIMGenMessageRootRepliedCountInfo(
        long messageID,
        int count,
        String conversationID,
        int conversationType
    ) {
        this.MessageID = messageID;
        this.Count = count;
        this.ConversationID = conversationID;
        this.ConversationType = conversationType;
    }

    public long getMessageID() {
        return MessageID;
    }

    public void setMessageID(long messageID) {
        this.MessageID = messageID;
    }
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }
    public String getConversationID() {
        return ConversationID;
    }

    public void setConversationID(String conversationID) {
        this.ConversationID = conversationID;
    }
    public int getConversationType() {
        return ConversationType;
    }

    public void setConversationType(int conversationType) {
        this.ConversationType = conversationType;
    }

    @Override
    public String toString() {
        // Example: MessageID 9, Count 3, ConversationID c1 and ConversationType 0 print as
        // ZIMGenMessageRootRepliedCountInfo{MessageID=9,Count=3,ConversationID=c1,ConversationType=0}.
        return "ZIMGenMessageRootRepliedCountInfo{"
            + "MessageID=" + MessageID + ","
            + "Count=" + Count + ","
            + "ConversationID=" + ConversationID + ","
            + "ConversationType=" + ConversationType
            + "}";
    }
}
