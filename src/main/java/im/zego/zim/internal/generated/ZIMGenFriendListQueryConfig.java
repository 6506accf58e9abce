/*
 * Mutable holder for two ints, Count and NextFlag, and one boolean flag. Nothing here limits or
 * validates the numbers.
 */
package im.zego.zim.internal.generated;

/* FriendListQueryConfig */
public final class ZIMGenFriendListQueryConfig {
    int Count;
    int NextFlag;
    boolean IsNullFromJava;

    public ZIMGenFriendListQueryConfig () {

    }

    /**
     * Count and NextFlag are adjacent int parameters, so swapping them compiles silently. Keep the
     * declared order.
     */
    public ZIMGenFriendListQueryConfig (int Count, int NextFlag, boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getCount() {
        return this.Count;
    }
    
    public void setCount(int Count) {
            this.Count = Count;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }
    
    public void setNextFlag(int NextFlag) {
            this.NextFlag = NextFlag;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // With Count 20, NextFlag 0 and the flag false, this yields
        // ZIMGenFriendListQueryConfig{Count=20,NextFlag=0,IsNullFromJava=false}.
        return "ZIMGenFriendListQueryConfig{" +
                "Count=" + this.Count +
                ",NextFlag=" + this.NextFlag +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
