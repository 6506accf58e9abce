package im.zego.zim.entity;

/**
 * Result of ending a call.
 */
public class ZIMCallEndedSentInfo {
    /** When the call was created. */
    public long createTime;

    /** When the user accepted the call. */
    public long acceptTime;

    /** When the call ended. */
    public long endTime;
}
