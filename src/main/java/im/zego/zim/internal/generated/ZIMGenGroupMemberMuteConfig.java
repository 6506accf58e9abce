package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * Settings for muting group members.
 * \else
 * 群成员禁言配置。
 * \endif
 */
public final class ZIMGenGroupMemberMuteConfig {
    /**
     * \if English
     * Mute duration
     * \else
     * 禁言时长
     * \endif
     */
    int Duration;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * Duration starts at 0 and IsNullFromJava at false, so an unset config reads as a real one
     * with zero duration.
     */
    public ZIMGenGroupMemberMuteConfig() {
    }

    /**
     * Stores the duration as given. Negative values are not rejected in this class.
     */
    public ZIMGenGroupMemberMuteConfig(int Duration,
                                       boolean IsNullFromJava) {
        this.Duration = Duration;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getDuration() {
        return this.Duration;
    }

    /**
     * No range check is applied; any int is kept as is.
     */
    public void setDuration(int value) {
        this.Duration = value;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    @Override
    public String toString() {
        return "ZIMGenGroupMemberMuteConfig{" +
               "Duration=" + this.Duration +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
