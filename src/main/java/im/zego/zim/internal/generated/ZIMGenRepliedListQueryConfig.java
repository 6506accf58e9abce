/*
 * Holds the same three kinds of value as ZIMGenQueryCallListConfig, an int Count, a long NextFlag
 * and a boolean flag, but as a distinct type. Its accessors store and return values unchanged.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRepliedListQueryConfig {

    

    int Count;

    

    long NextFlag;

    

    boolean IsNullFromJava;

    public ZIMGenRepliedListQueryConfig() {
    }

    /**
     * No argument is checked, so a negative count or nextFlag passes straight into the fields.
     */
    public ZIMGenRepliedListQueryConfig(int count,long nextFlag,boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.IsNullFromJava = isNullFromJava;
    }

    public int getCount(){
        return this.Count;
    }

    public void setCount(int count){
        this.Count = count;
    }

    public long getNextFlag(){
        return this.NextFlag;
    }

    public void setNextFlag(long nextFlag){
        this.NextFlag = nextFlag;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // With count 10, nextFlag 5 and the flag false, the output is
        // ZIMGenRepliedListQueryConfig{Count=10,NextFlag=5,IsNullFromJava=false}.
        return "ZIMGenRepliedListQueryConfig{" +
          "Count=" + Count  +
          ",NextFlag=" + NextFlag  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
