package im.zego.zim.internal.generated;

/**
 * 
 * \if English
 * User login configuration.
 * \else
 * 用户登录配置。
 * \endif
 */
public final class ZIMGenLoginConfig {
    /**
     * \if English
     * User name used for login.
     * \else
     * 登录所使用的用户名。
     * \endif
     */
    String UserName;
    /**
     * \if English
     * Login token.
     * \else
     * 登录 Token。
     * \endif
     */
    String Token;
    /**
     * \if English
     * Whether to log in offline.
     * \else
     * 是否离线登录。
     * \endif
     */
    boolean IsOfflineLogin;
    /**
     * \if English
     * Whether this object is treated as null when passed from Java
     * \else
     * 是否将当前对象视为从 Java 传入的 null
     * \endif
     */
    boolean IsNullFromJava;

    /**
     * UserName and Token start at null and both flags at false.
     */
    public ZIMGenLoginConfig() {
    }

    /**
     * Stores Token in plain form. Only toString hides it; the getter returns it unchanged.
     */
    public ZIMGenLoginConfig(String UserName,
                             String Token,
                             boolean IsOfflineLogin,
                             boolean IsNullFromJava) {
        this.UserName = UserName;
        this.Token = Token;
        this.IsOfflineLogin = IsOfflineLogin;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    /**
     * Returns the raw token, so callers must not log this value directly.
     */
    public String getToken() {
        return this.Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public boolean getIsOfflineLogin() {
        return this.IsOfflineLogin;
    }

    public void setIsOfflineLogin(boolean value) {
        this.IsOfflineLogin = value;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean value) {
        this.IsNullFromJava = value;
    }

    /**
     * A null Token still prints as "null", so logs show whether a token was set, never its
     * contents.
     */
    @Override
    public String toString() {
        // The token is masked so it does not end up in logs
        return "ZIMGenLoginConfig{" +
               "UserName=" + this.UserName +
               ",Token=" + (this.Token == null ? null : "***") +
               ",IsOfflineLogin=" + this.IsOfflineLogin +
               ",IsNullFromJava=" + this.IsNullFromJava +
               "}";
    }
}
