package im.zego.zim.entity;

/**
 * Options for rejecting a friend application; it holds only a push config.
 */
public class ZIMFriendApplicationRejectConfig {
    /**
     * Left null by default, like the other friend application configs.
     */
    public ZIMPushConfig pushConfig;
}
