package im.zego.zim.entity;

/**
 * Information of the event that an invitee accepted a call invitation.
 */
public class ZIMCallInvitationAcceptedInfo {
    /** User ID of the invitee. */
    public String invitee = "";

    /** Extended data of the acceptance. */
    public String extendedData = "";
}
