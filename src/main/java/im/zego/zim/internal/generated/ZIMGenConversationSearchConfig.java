/*
 * Gathers search settings: three int values, lists of keyword strings, sender ID strings and
 * integer message and sub-message types, and a start and end time as longs, with IsNullFromJava.
 * The ten values go into the full constructor in declaration order. The empty constructor instead
 * leaves the lists null and the numbers 0 for the setters to fill. Each list is kept by reference
 * and returned as the same instance by its getter. No step compares StartTime with EndTime or
 * checks list contents, so an inverted range or an empty keyword list is held as given.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenConversationSearchConfig {
    /**
     * These three adjacent fields share the int type, so swapping ConversationMessageCount,
     * NextFlag or TotalConversationCount among constructor arguments compiles without complaint.
     */
    int ConversationMessageCount;
    int NextFlag;
    int TotalConversationCount;
    ArrayList<String> Keywords;
    /**
     * SubMessageTypes comes before MessageTypes in both the field list and the constructor
     * parameters. Both are ArrayList<Integer>, so passing them the other way round also compiles.
     */
    ArrayList<Integer> SubMessageTypes;
    ArrayList<Integer> MessageTypes;
    ArrayList<String> SenderUserIDs;
    /**
     * StartTime and EndTime are raw longs that the constructor and setters copy unchanged, with no
     * unit conversion or ordering check.
     */
    long StartTime;
    long EndTime;
    boolean IsNullFromJava;
    public ZIMGenConversationSearchConfig() {}
    public ZIMGenConversationSearchConfig(
        int ConversationMessageCount,
        int NextFlag,
        int TotalConversationCount,
        ArrayList<String> Keywords,
        ArrayList<Integer> SubMessageTypes,
        ArrayList<Integer> MessageTypes,
        ArrayList<String> SenderUserIDs,
        long StartTime,
        long EndTime,
        boolean IsNullFromJava) {
        this.ConversationMessageCount = ConversationMessageCount;
        this.NextFlag = NextFlag;
        this.TotalConversationCount = TotalConversationCount;
        this.Keywords = Keywords;
        this.SubMessageTypes = SubMessageTypes;
        this.MessageTypes = MessageTypes;
        this.SenderUserIDs = SenderUserIDs;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getConversationMessageCount() {
        return ConversationMessageCount;
    }
    public void setConversationMessageCount(int conversationMessageCount) {
        this.ConversationMessageCount = conversationMessageCount;
    }

    public int getNextFlag() {
        return NextFlag;
    }
    public void setNextFlag(int nextFlag) {
        this.NextFlag = nextFlag;
    }

    public int getTotalConversationCount() {
        return TotalConversationCount;
    }
    public void setTotalConversationCount(int totalConversationCount) {
        this.TotalConversationCount = totalConversationCount;
    }

    public ArrayList<String> getKeywords() {
        return Keywords;
    }
    public void setKeywords(ArrayList<String> keywords) {
        this.Keywords = keywords;
    }

    public ArrayList<Integer> getSubMessageTypes() {
        return SubMessageTypes;
    }
    public void setSubMessageTypes(ArrayList<Integer> subMessageTypes) {
        this.SubMessageTypes = subMessageTypes;
    }

    public ArrayList<Integer> getMessageTypes() {
        return MessageTypes;
    }
    public void setMessageTypes(ArrayList<Integer> messageTypes) {
        this.MessageTypes = messageTypes;
    }

    public ArrayList<String> getSenderUserIDs() {
        return SenderUserIDs;
    }
    public void setSenderUserIDs(ArrayList<String> senderUserIDs) {
        this.SenderUserIDs = senderUserIDs;
    }

    public long getStartTime() {
        return StartTime;
    }
    public void setStartTime(long startTime) {
        this.StartTime = startTime;
    }

    public long getEndTime() {
        return EndTime;
    }
    public void setEndTime(long endTime) {
        this.EndTime = endTime;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    /**
     * Lists print through ArrayList.toString, so Keywords holding "a" and "b" shows as
     * Keywords=[a, b], while an unset list shows as Keywords=null.
     */
    public String toString() {
        return "ZIMGenConversationSearchConfig{" +
            "ConversationMessageCount=" + ConversationMessageCount + "," +
            "NextFlag=" + NextFlag + "," +
            "TotalConversationCount=" + TotalConversationCount + "," +
            "Keywords=" + Keywords + "," +
            "SubMessageTypes=" + SubMessageTypes + "," +
            "MessageTypes=" + MessageTypes + "," +
            "SenderUserIDs=" + SenderUserIDs + "," +
            "StartTime=" + StartTime + "," +
            "EndTime=" + EndTime + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
