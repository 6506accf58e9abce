/*
 * Reports invitations to a group through its groupID, the users listed as errors, and one overall
 * ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;

import java.util.ArrayList;

/** Result of ZIM.sendGroupInviteApplications. */
public interface ZIMGroupInviteApplicationsSentCallback {
    void onGroupInviteApplicationsSent(String groupID, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
