package im.zego.zim.entity;

/**
 * Information of the event that an invitee rejected a call invitation.
 */
public class ZIMCallInvitationRejectedInfo {
    /** User ID of the invitee. */
    public String invitee = "";

    /** Extended data of the rejection. */
    public String extendedData = "";
}
