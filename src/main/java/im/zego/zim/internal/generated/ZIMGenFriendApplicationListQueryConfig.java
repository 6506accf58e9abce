/*
 * Holds two ints, Count and NextFlag, plus IsNullFromJava, in a public mutable holder with
 * package-private fields. Both ints are stored as given, including zero and negative values, and
 * are 0 under the empty constructor. Because the two ints sit side by side in the constructor,
 * passing them in the wrong order compiles silently.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFriendApplicationListQueryConfig {
    int Count;
    int NextFlag;
    boolean IsNullFromJava;
    public ZIMGenFriendApplicationListQueryConfig() {}
    public ZIMGenFriendApplicationListQueryConfig(
        int Count,
        int NextFlag,
        boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getCount() {
        return Count;
    }
    public void setCount(int count) {
        this.Count = count;
    }

    public int getNextFlag() {
        return NextFlag;
    }
    public void setNextFlag(int nextFlag) {
        this.NextFlag = nextFlag;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }
    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }
    public String toString() {
        return "ZIMGenFriendApplicationListQueryConfig{" +
            "Count=" + Count + "," +
            "NextFlag=" + NextFlag + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
