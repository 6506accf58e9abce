package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * Configurations for accepting a group join request.
 * \else
 * 同意加群申请配置。
 * \endif
 */
public final class ZIMGenGroupJoinApplicationAcceptConfig {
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
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * Leaves every field at its Java default: PushConfig null, EnableOfflinePush false,
     * IsNullFromJava false, so the object reads as a real, non-null config.
     */
    public ZIMGenGroupJoinApplicationAcceptConfig() {
    }

    /**
     * Stores the arguments as given. PushConfig may be null here; nothing in this class checks it.
     */
    public ZIMGenGroupJoinApplicationAcceptConfig(ZIMGenPushConfig PushConfig,
                                                  boolean EnableOfflinePush,
                                                  boolean IsNullFromJava) {
        this.PushConfig = PushConfig;
        this.EnableOfflinePush = EnableOfflinePush;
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

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    /**
     * Prints PushConfig through its own toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "ZIMGenGroupJoinApplicationAcceptConfig{" +
               "PushConfig=" + this.PushConfig +
               ",EnableOfflinePush=" + this.EnableOfflinePush +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
