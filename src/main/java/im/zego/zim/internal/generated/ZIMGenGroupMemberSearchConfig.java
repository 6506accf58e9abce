package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * 
 * \if English
 * Search group members configuration.
 * \else
 * 搜索群成员配置。
 * \endif
 */
public final class ZIMGenGroupMemberSearchConfig {
    /**
     * \if English
     * Maximum number per page
     * \else
     * 单页最大数量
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
     * Keywords
     * \else
     * 关键字
     * \endif
     */
    ArrayList<String> Keywords;
    /**
     * \if English
     * Whether to also match ZIMGroupMemberInfo.nickname.
     * \else
     * 是否搜索 [ZIMGroupMemberInfo.nickname]。
     * \endif
     */
    boolean IsAlsoMatchGroupMemberNickname;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * Count and NextFlag start at 0, Keywords at null and both flags at false. A null list stays
     * distinct from an empty one.
     */
    public ZIMGenGroupMemberSearchConfig() {
    }

    /**
     * Parameter order is Count then NextFlag, the reverse of the group member query configs; swapping the
     * two int arguments would still compile.
     */
    public ZIMGenGroupMemberSearchConfig(int Count,
                                         int NextFlag,
                                         ArrayList<String> Keywords,
                                         boolean IsAlsoMatchGroupMemberNickname,
                                         boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        // Keeps the caller's list reference, so later changes to that list show through this
        // object.
        this.Keywords = Keywords;
        this.IsAlsoMatchGroupMemberNickname = IsAlsoMatchGroupMemberNickname;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getCount() {
        return this.Count;
    }

    public void setCount(int value) {
        this.Count = value;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }

    public void setNextFlag(int value) {
        this.NextFlag = value;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this config.
     */
    public ArrayList<String> getKeywords() {
        return this.Keywords;
    }

    /**
     * Stores the reference given, null included.
     */
    public void setKeywords(ArrayList<String> value) {
        this.Keywords = value;
    }

    public boolean getIsAlsoMatchGroupMemberNickname() {
        return this.IsAlsoMatchGroupMemberNickname;
    }

    public void setIsAlsoMatchGroupMemberNickname(boolean value) {
        this.IsAlsoMatchGroupMemberNickname = value;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    /**
     * Keywords prints through ArrayList.toString, for example "[a, b]", or "null" when unset.
     */
    @Override
    public String toString() {
        return "ZIMGenGroupMemberSearchConfig{" +
               "Count=" + this.Count +
               ",NextFlag=" + this.NextFlag +
               ",Keywords=" + this.Keywords +
               ",IsAlsoMatchGroupMemberNickname=" + this.IsAlsoMatchGroupMemberNickname +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
