/*
 * Has the same two fields and behavior as ZIMGenFileCacheClearConfig, a long EndTime and
 * IsNullFromJava, but is a separate type, so neither can be passed where the other is expected.
 * The empty constructor gives EndTime 0 and the flag false. toString labels its output with this
 * class's own name.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenFileCacheQueryConfig {
    long EndTime;
    boolean IsNullFromJava;
    public ZIMGenFileCacheQueryConfig() {}
    public ZIMGenFileCacheQueryConfig(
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
        return "ZIMGenFileCacheQueryConfig{" +
            "EndTime=" + EndTime + "," +
            "IsNullFromJava=" + IsNullFromJava +
            "}";
    }
}
