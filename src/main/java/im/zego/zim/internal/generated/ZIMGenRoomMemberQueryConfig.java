/*
 * Mutable holder for a String NextFlag, an int Count and a boolean flag. Its fields, constructor
 * order and accessors match ZIMGenRoomMemberAttributesQueryConfig, but it is a separate type.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberQueryConfig {

    

    String NextFlag;

    

    int Count;

    

    boolean IsNullFromJava;

    /**
     * Leaves NextFlag null and Count 0 until they are set.
     */
    public ZIMGenRoomMemberQueryConfig() {
    }

    public ZIMGenRoomMemberQueryConfig(String nextFlag,int count,boolean isNullFromJava) {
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
        // A null NextFlag prints as NextFlag=null, so this output cannot tell it apart from a
        // cursor holding the text null.
        return "ZIMGenRoomMemberQueryConfig{" +
          "NextFlag=" + NextFlag  +
          ",Count=" + Count  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
