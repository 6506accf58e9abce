/*
 * Mutable holder for a String NextFlag, an int Count and a boolean flag, each exposed through
 * accessors that assign or return the field without checks.
 */
package im.zego.zim.internal.generated;

/**
 * Paging holder whose cursor is a String, unlike the int or long cursors used elsewhere. A default
 * instance has a null cursor and Count 0.
 */
public final class ZIMGenRoomMemberAttributesQueryConfig {

    

    String NextFlag;

    

    int Count;

    

    boolean IsNullFromJava;

    public ZIMGenRoomMemberAttributesQueryConfig() {
    }

    /**
     * Takes the cursor first and the count second, the reverse of ZIMGenQueryCallListConfig and
     * ZIMGenRepliedListQueryConfig, whose constructors start with count.
     */
    public ZIMGenRoomMemberAttributesQueryConfig(String nextFlag,int count,boolean isNullFromJava) {
        this.NextFlag = nextFlag;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    public String getNextFlag(){
        return this.NextFlag;
    }

    public void setNextFlag(String nextFlag){
        this.NextFlag = nextFlag;
    }

    public int getCount(){
        return this.Count;
    }

    public void setCount(int count){
        this.Count = count;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // Example: cursor abc, count 50 and the flag false give
        // ZIMGenRoomMemberAttributesQueryConfig{NextFlag=abc,Count=50,IsNullFromJava=false}.
        return "ZIMGenRoomMemberAttributesQueryConfig{" +
          "NextFlag=" + NextFlag  +
          ",Count=" + Count  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
