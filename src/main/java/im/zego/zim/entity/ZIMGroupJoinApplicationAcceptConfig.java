package im.zego.zim.entity;

/**
 * Options for accepting a group join application; only a push config.
 */
public class ZIMGroupJoinApplicationAcceptConfig {
    /**
     * Left null by default.
     */
    public ZIMPushConfig pushConfig;
}
