package im.zego.zim.entity;

/**
 * Options for rejecting a group invite application; only a push config.
 */
public class ZIMGroupInviteApplicationRejectConfig {
    /**
     * Left null by default.
     */
    public ZIMPushConfig pushConfig;
}
