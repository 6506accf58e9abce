package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * Apply to join group configuration.
 * \else
 * 申请入群设置。
 * \endif
 */
public final class ZIMGenGroupJoinApplicationSendConfig {
    /**
     * \if English
     * Message push settings
     * \else
     * 消息推送设置
     * \endif
     */
    ZIMGenPushConfig PushConfig;
    /**
     * \if English
     * Whether offline message push is enabled. true means enabled, and false means disabled.
     * \else
     * 是否启用离线消息推送。true 表示启用，false 表示不启用
     * \endif
     */
    boolean EnableOfflinePush;
    /**
     * \if English
     * Application wording
     * \else
     * 申请附言
     * \endif
     */
    String Wording;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * Leaves every field at its Java default: PushConfig and Wording null, both flags false. A
     * null Wording stays distinct from an empty one.
     */
    public ZIMGenGroupJoinApplicationSendConfig() {
    }

    /**
     * Stores the arguments as given. Wording and PushConfig are kept as passed, null included.
     */
    public ZIMGenGroupJoinApplicationSendConfig(ZIMGenPushConfig PushConfig,
                                                boolean EnableOfflinePush,
                                                String Wording,
                                                boolean IsNullFromJava) {
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
        this.Wording = Wording;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
    }

    public void setPushConfig(ZIMGenPushConfig value) {
        this.PushConfig = value;
    }

    public boolean getEnableOfflinePush() {
        return this.EnableOfflinePush;
    }

    public void setEnableOfflinePush(boolean value) {
        this.EnableOfflinePush = value;
    }

    public String getWording() {
        return this.Wording;
    }

    public void setWording(String value) {
        this.Wording = value;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    /**
     * Wording is printed in full, so any text the user typed shows up wherever this string is
     * logged.
     */
    @Override
    public String toString() {
        return "ZIMGenGroupJoinApplicationSendConfig{" +
               "PushConfig=" + this.PushConfig +
               ",EnableOfflinePush=" + this.EnableOfflinePush +
               ",Wording=" + this.Wording +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
