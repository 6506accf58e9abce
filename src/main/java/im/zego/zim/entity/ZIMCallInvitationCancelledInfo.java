package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;

/**
 * Information of the event that a call invitation was cancelled.
 */
public class ZIMCallInvitationCancelledInfo {
    /** Call invitation mode. */
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.UNKNOWN;

    /** User ID of the inviter who cancelled. */
    public String inviter = "";

    /** Extended data of the cancellation. */
    public String extendedData = "";
}
