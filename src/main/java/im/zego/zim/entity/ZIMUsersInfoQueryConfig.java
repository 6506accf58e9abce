package im.zego.zim.entity;

/**
 * Configuration of a users info query.
 */
public class ZIMUsersInfoQueryConfig {
    /** Whether to query the server instead of the local cache. */
    public boolean isQueryFromServer;
}
