/*
 * Wraps one long EndTime and the IsNullFromJava flag in a public mutable holder. EndTime passes
 * through the constructor and setter unchanged, with no sign or range check, and is 0 under the
 * empty constructor. toString prints, for instance,
 * ZIMGenFileCacheClearConfig{EndTime=0,IsNullFromJava=false}.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFileCacheClearConfig {
    long EndTime;
    boolean IsNullFromJava;
    public ZIMGenFileCacheClearConfig() {}
    public ZIMGenFileCacheClearConfig(
        long EndTime,
        boolean IsNullFromJava) {
        this.EndTime = EndTime;
        this.IsNullFromJava = IsNullFromJava;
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
    public String toString() {
        return "ZIMGenFileCacheClearConfig{" +
            "EndTime=" + EndTime + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
