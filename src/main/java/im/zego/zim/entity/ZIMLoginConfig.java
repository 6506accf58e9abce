package im.zego.zim.entity;

/**
 * Login configuration.
 */
public class ZIMLoginConfig {
    /** User name. */
    public String userName;

    /** Login token. */
    public String token;

    /** Whether to log in offline. */
    public boolean isOfflineLogin;
}
