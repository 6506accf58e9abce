package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * Result of inviting more users into an ongoing call.
 */
public class ZIMCallingInvitationSentInfo {
    /** Users who could not be invited. */
    public ArrayList<ZIMErrorUserInfo> errorUserList = new ArrayList<>();
}
