package im.zego.zim.entity;

import java.util.ArrayList;
import im.zego.zim.enums.ZIMCallInvitationMode;

/**
 * Information of the event that a call invitation was created.
 */
public class ZIMCallInvitationCreatedInfo {
    /** Call invitation mode. */
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.UNKNOWN;

    /** User ID of the caller. */
    public String caller = "";

    /** Extended data of the invitation. */
    public String extendedData = "";

    /** Invitation timeout, in seconds. */
    public int timeout;

    /** When the call was created. */
    public long createTime;

    /** The users of the call. */
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
