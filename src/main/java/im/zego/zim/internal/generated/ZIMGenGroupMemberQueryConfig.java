package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * Configuration for pulling pages of group members.
 * \else
 * 获取群成员列表分页拉取结构配置。
 * \endif
 */
public final class ZIMGenGroupMemberQueryConfig {
    /**
     * \if English
     * Flag of the starting record.
     * \else
     * 记录起始标识符
     * \endif
     */
    int NextFlag;
    /**
     * \if English
     * Number of members to query.
     * \else
     * 查询数量
     * \endif
     */
    int Count;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * NextFlag and Count start at 0 and IsNullFromJava at false.
     */
    public ZIMGenGroupMemberQueryConfig() {
    }

    /**
     * Stores the values as given. NextFlag is an int here, so a cursor held as a long elsewhere
     * has to be narrowed before use.
     */
    public ZIMGenGroupMemberQueryConfig(int NextFlag,
                                        int Count,
                                        boolean IsNullFromJava) {
        this.NextFlag = NextFlag;
        this.Count = Count;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }

    public void setNextFlag(int value) {
        this.NextFlag = value;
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

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    @Override
    public String toString() {
        return "ZIMGenGroupMemberQueryConfig{" +
               "NextFlag=" + this.NextFlag +
               ",Count=" + this.Count +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
