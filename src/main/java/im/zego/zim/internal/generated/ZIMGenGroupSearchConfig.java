package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * 
 * \if English
 * Configurations for searching groups.
 * \else
 * 搜索群配置。
 * \endif
 */
public final class ZIMGenGroupSearchConfig {
    /**
     * \if English
     * Number per page
     * \else
     * 单页数量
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
     * 关键信息，数组
     * \endif
     */
    ArrayList<String> Keywords;
    /**
     * \if English
     * Whether to also match ZIMGroupMemberInfo.userName.
     * \else
     * 是否同时搜索 [ZIMGroupMemberInfo.userName]
     * \endif
     */
    boolean IsAlsoMatchGroupMemberUserName;
    /**
     * \if English
     * Whether to also match ZIMGroupMemberInfo.nickname.
     * \else
     * 是否同时搜索 [ZIMGroupMemberInfo.nickname]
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
     * Count and NextFlag start at 0, Keywords at null and all three flags at false.
     */
    public ZIMGenGroupSearchConfig() {
    }

    /**
     * Three adjacent booleans follow Keywords. Swapping the UserName and Nickname match flags
     * still compiles, so argument order must follow this list.
     */
    public ZIMGenGroupSearchConfig(int Count,
                                   int NextFlag,
                                   ArrayList<String> Keywords,
                                   boolean IsAlsoMatchGroupMemberUserName,
                                   boolean IsAlsoMatchGroupMemberNickname,
                                   boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        // Keeps the caller's list reference, so later changes to that list show through this
        // object.
        this.Keywords = Keywords;
        this.IsAlsoMatchGroupMemberUserName = IsAlsoMatchGroupMemberUserName;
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

    public boolean getIsAlsoMatchGroupMemberUserName() {
        return this.IsAlsoMatchGroupMemberUserName;
    }

    public void setIsAlsoMatchGroupMemberUserName(boolean value) {
        this.IsAlsoMatchGroupMemberUserName = value;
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
     * Keywords prints through ArrayList.toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "ZIMGenGroupSearchConfig{" +
               "Count=" + this.Count +
               ",NextFlag=" + this.NextFlag +
               ",Keywords=" + this.Keywords +
               ",IsAlsoMatchGroupMemberUserName=" + this.IsAlsoMatchGroupMemberUserName +
               ",IsAlsoMatchGroupMemberNickname=" + this.IsAlsoMatchGroupMemberNickname +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
