package im.zego.zim.entity;

/**
 * App configuration used to create the ZIM instance.
 */
public class ZIMAppConfig {
    /** The app's appID. */
    public long appID;

    /** The app's appSign. */
    public String appSign;
}
