/*
 * Mutable holder for ten values: a ZIMGenMessage reference, two ints, four ArrayList references,
 * two longs and a boolean flag. Nothing in it validates, copies or derives a value. Each getter
 * returns exactly what the matching setter or the full constructor last stored, and toString
 * renders every field in declaration order. The no-argument constructor leaves the message and
 * lists null, Count, Order and both times 0, and the flag false, so callers must set whatever they
 * need before handing the object on.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessageSearchConfig {

    

    /**
     * Package-private like every field here, so code in the same package can read or replace it
     * without going through the accessors.
     */
    ZIMGenMessage NextMessage;

    

    int Count;

    

    int Order;

    

    /**
     * The list reference itself is stored, so later changes a caller makes to its own list stay
     * visible through this object and through toString.
     */
    ArrayList<String> Keywords;

    

    ArrayList<Integer> MessageTypes;

    

    ArrayList<Integer> SubMessageTypes;

    

    ArrayList<String> SenderUserIDs;

    

    long StartTime;

    

    long EndTime;

    

    boolean IsNullFromJava;

    public ZIMGenMessageSearchConfig() {
    }

    /**
     * Assigns the arguments in parameter order with no checks; a null list, or a startTime greater
     * than endTime, is accepted as is.
     */
    public ZIMGenMessageSearchConfig(ZIMGenMessage nextMessage,int count,int order,ArrayList<String> keywords,ArrayList<Integer> messageTypes,ArrayList<Integer> subMessageTypes,ArrayList<String> senderUserIDs,long startTime,long endTime,boolean isNullFromJava) {
        this.NextMessage = nextMessage;
        this.Count = count;
        this.Order = order;
        this.Keywords = keywords;
        this.MessageTypes = messageTypes;
        this.SubMessageTypes = subMessageTypes;
        this.SenderUserIDs = senderUserIDs;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenMessage getNextMessage(){
        return this.NextMessage;
    }

    public void setNextMessage(ZIMGenMessage nextMessage){
        this.NextMessage = nextMessage;
    }

    public int getCount(){
        return this.Count;
    }

    public void setCount(int count){
        this.Count = count;
    }

    public int getOrder(){
        return this.Order;
    }

    public void setOrder(int order){
        this.Order = order;
    }

    public ArrayList<String> getKeywords(){
        return this.Keywords;
    }

    public void setKeywords(ArrayList<String> keywords){
        this.Keywords = keywords;
    }

    public ArrayList<Integer> getMessageTypes(){
        return this.MessageTypes;
    }

    public void setMessageTypes(ArrayList<Integer> messageTypes){
        this.MessageTypes = messageTypes;
    }

    public ArrayList<Integer> getSubMessageTypes(){
        return this.SubMessageTypes;
    }

    public void setSubMessageTypes(ArrayList<Integer> subMessageTypes){
        this.SubMessageTypes = subMessageTypes;
    }

    public ArrayList<String> getSenderUserIDs(){
        return this.SenderUserIDs;
    }

    public void setSenderUserIDs(ArrayList<String> senderUserIDs){
        this.SenderUserIDs = senderUserIDs;
    }

    public long getStartTime(){
        return this.StartTime;
    }

    public void setStartTime(long startTime){
        this.StartTime = startTime;
    }

    public long getEndTime(){
        return this.EndTime;
    }

    public void setEndTime(long endTime){
        this.EndTime = endTime;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // Null references print as null, and lists use ArrayList's bracketed form; for example,
        // Keywords holding a and b appears as ",Keywords=[a, b]".
        return "ZIMGenMessageSearchConfig{" +
          "NextMessage=" + NextMessage  +
          ",Count=" + Count  +
          ",Order=" + Order  +
          ",Keywords=" + Keywords  +
          ",MessageTypes=" + MessageTypes  +
          ",SubMessageTypes=" + SubMessageTypes  +
          ",SenderUserIDs=" + SenderUserIDs  +
          ",StartTime=" + StartTime  +
          ",EndTime=" + EndTime  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
