package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * Paging configuration for querying the muted member list.
 * \else
 * 拉取禁言成员列表分页结构配置。
 * \endif
 */
public final class ZIMGenGroupMemberMutedListQueryConfig {
    /**
     * \if English
     * Flag of the starting record.
     * \else
     * 记录起始标识符。
     * \endif
     */
    long NextFlag;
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
     * NextFlag starts at 0L and Count at 0. NextFlag here is a long, unlike the int NextFlag in
     * the other group query configs.
     */
    public ZIMGenGroupMemberMutedListQueryConfig() {
    }

    /**
     * Stores the values as given. Neither NextFlag nor Count is range-checked here.
     */
    public ZIMGenGroupMemberMutedListQueryConfig(long NextFlag,
                                                 int Count,
                                                 boolean IsNullFromJava) {
        this.NextFlag = NextFlag;
        this.Count = Count;
        this.IsNullFromJava = IsNullFromJava;
    }

    public long getNextFlag() {
        return this.NextFlag;
    }

    /**
     * Takes a full long; the cursor is not narrowed to int in this class.
     */
    public void setNextFlag(long value) {
        this.NextFlag = value;
    }

    public int getCount() {
        return this.Count;
    }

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
        return "ZIMGenGroupMemberMutedListQueryConfig{" +
               "NextFlag=" + this.NextFlag +
               ",Count=" + this.Count +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
