/*
 * Holds the settings of a blacklist query as a mutable bean: a count, a next flag and an
 * IsNullFromJava marker. They are set through the full constructor or the setters and read back
 * through the getters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenBlacklistQueryConfig {

    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly without going through the accessors.
     */
    int Count ;
    int NextFlag ;
    boolean IsNullFromJava ;

    /**
     * Leaves Count and NextFlag at 0 and IsNullFromJava at false.
     */
    public ZIMGenBlacklistQueryConfig() {
    }

    public ZIMGenBlacklistQueryConfig(int count, int nextFlag, boolean isNullFromJava) {
        this.Count = count;
        this.NextFlag = nextFlag;
        this.IsNullFromJava = isNullFromJava;
    }

    public int getCount() {
        return this.Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }

    public void setNextFlag(int nextFlag) {
        this.NextFlag = nextFlag;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenBlacklistQueryConfig{" +
                "Count=" + this.Count +
                ",NextFlag=" + this.NextFlag +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
