package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * 
 * \if English
 * Group mute configuration.
 * \else
 * 群禁言配置。
 * \endif
 */
public final class ZIMGenGroupMuteConfig {
    /**
     * \if English
     * Mute mode
     * \else
     * 禁言模式
     * \endif
     */
    int Mode;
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
     * Roles to mute
     * \else
     * 禁言角色
     * \endif
     */
    ArrayList<Integer> Roles;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * Mode and Duration start at 0, Roles at null and IsNullFromJava at false.
     */
    public ZIMGenGroupMuteConfig() {
    }

    /**
     * Stores Roles by reference, so later changes to the caller's list show through this object.
     */
    public ZIMGenGroupMuteConfig(int Mode,
                                 int Duration,
                                 ArrayList<Integer> Roles,
                                 boolean IsNullFromJava) {
        this.Mode = Mode;
        this.Duration = Duration;
        // Roles holds boxed Integers, so elements may be null and unboxing one would throw.
        this.Roles = Roles;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getMode() {
        return this.Mode;
    }

    public void setMode(int value) {
        this.Mode = value;
    }

    public int getDuration() {
        return this.Duration;
    }

    public void setDuration(int value) {
        this.Duration = value;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<Integer> getRoles() {
        return this.Roles;
    }

    public void setRoles(ArrayList<Integer> value) {
        this.Roles = value;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    /**
     * Roles prints through ArrayList.toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "ZIMGenGroupMuteConfig{" +
               "Mode=" + this.Mode +
               ",Duration=" + this.Duration +
               ",Roles=" + this.Roles +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
