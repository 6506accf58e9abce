package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * Result of sending a call invitation.
 */
public class ZIMCallInvitationSentInfo {
    /** Invitation timeout, in seconds. */
    public int timeout;

    /** Users who could not be invited. */
    public ArrayList<ZIMErrorUserInfo> errorUserList = new ArrayList<>();

    /** Invitees who could not be invited, with their state. */
    public ArrayList<ZIMCallUserInfo> errorInvitees = new ArrayList<>();
}
