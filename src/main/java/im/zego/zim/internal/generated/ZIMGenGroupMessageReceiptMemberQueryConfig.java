package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * Configuration for message receipt group member query.
 * \else
 * 消息回执群成员查询配置。
 * \endif
 */
public final class ZIMGenGroupMessageReceiptMemberQueryConfig {
    /**
     * \if English
     * Number to query
     * \else
     * 查询数量
     * \endif
     */
    int Count;
    /**
     * \if English
     * Flag of the starting record
     * \else
     * 记录起始标识符
     * \endif
     */
    int NextFlag;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * Count and NextFlag start at 0 and IsNullFromJava at false.
     */
    public ZIMGenGroupMessageReceiptMemberQueryConfig() {
    }

    /**
     * Parameter order is Count then NextFlag; two adjacent ints let a swapped call compile
     * unnoticed.
     */
    public ZIMGenGroupMessageReceiptMemberQueryConfig(int Count,
                                                      int NextFlag,
                                                      boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getCount() {
        return this.Count;
    }

    /**
     * Any int is kept, including 0 or a negative value.
     */
    public void setCount(int value) {
        this.Count = value;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }

    public void setNextFlag(int value) {
        this.NextFlag = value;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    @Override
    public String toString() {
        return "ZIMGenGroupMessageReceiptMemberQueryConfig{" +
               "Count=" + this.Count +
               ",NextFlag=" + this.NextFlag +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
