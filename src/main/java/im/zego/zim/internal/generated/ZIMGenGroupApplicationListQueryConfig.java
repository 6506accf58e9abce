/*
 * Mutable holder for two ints, Count and NextFlag, with getters, setters and a debug string.
 * Unlike the other holders in this package, it has no IsNullFromJava field.
 */
package im.zego.zim.internal.generated;

/* GroupApplicationListQueryConfig */
public final class ZIMGenGroupApplicationListQueryConfig {
    int Count;
    int NextFlag;

    public ZIMGenGroupApplicationListQueryConfig () {

    }

    /**
     * Both parameters are int, so swapping Count and NextFlag compiles silently.
     */
    public ZIMGenGroupApplicationListQueryConfig (int Count, int NextFlag) {
        this.Count = Count;
        this.NextFlag = NextFlag;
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

    @Override
    public String toString() {
        // With Count 10 and NextFlag 5, this yields
        // ZIMGenGroupApplicationListQueryConfig{Count=10,NextFlag=5}.
        return "ZIMGenGroupApplicationListQueryConfig{" +
                "Count=" + this.Count +
                ",NextFlag=" + this.NextFlag +
                "}";
    }
}
