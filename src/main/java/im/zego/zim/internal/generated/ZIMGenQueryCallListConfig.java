/*
 * Mutable holder for an int Count, a long NextFlag and a boolean flag, each read and written
 * through unchecked accessors; a default instance holds 0, 0 and false.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenQueryCallListConfig {

    

    int Count;

    

    long NextFlag;

    

    boolean IsNullFromJava;

    public ZIMGenQueryCallListConfig() {
    }

    /**
     * A zero or negative count or nextFlag is stored without complaint.
     */
    public ZIMGenQueryCallListConfig(int count,long nextFlag,boolean isNullFromJava) {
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
        // Example: new ZIMGenQueryCallListConfig(20, 0L, false) prints
        // ZIMGenQueryCallListConfig{Count=20,NextFlag=0,IsNullFromJava=false}.
        return "ZIMGenQueryCallListConfig{" +
          "Count=" + Count  +
          ",NextFlag=" + NextFlag  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
