package im.zego.zim.entity;

/**
 * Result of quitting a call.
 */
public class ZIMCallQuitSentInfo {
    /** When the call was created. */
    public long createTime;

    /** When the user accepted the call. */
    public long acceptTime;

    /** When the user quit the call. */
    public long quitTime;
}
