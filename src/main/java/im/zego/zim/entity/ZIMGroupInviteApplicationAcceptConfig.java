package im.zego.zim.entity;

/**
 * Options for accepting a group invite application; only a push config.
 */
public class ZIMGroupInviteApplicationAcceptConfig {
    /**
     * Left null by default.
     */
    public ZIMPushConfig pushConfig;
}
