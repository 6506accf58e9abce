package im.zego.zim.entity;

/**
 * Options for rejecting a group join application; only a push config.
 */
public class ZIMGroupJoinApplicationRejectConfig {
    /**
     * Left null by default.
     */
    public ZIMPushConfig pushConfig;
}
