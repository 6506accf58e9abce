package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

/**
 * Information of the event that a call ended.
 */
public class ZIMCallInvitationEndedInfo {
    /** Call invitation mode. */
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.UNKNOWN;

    /** User ID of the caller. */
    public String caller = "";

    /** User ID of the user who ended the call. */
    public String operatedUserID = "";

    /** Extended data of the end. */
    public String extendedData = "";

    /** When the call ended. */
    public long endTime;
}
