/*
 * Receives the groupID, the isMute flag, an int mutedDuration, the muted user IDs, the users
 * listed as errors, and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;

import java.util.ArrayList;

/** Result of ZIM.muteGroupMembers. */
public interface ZIMGroupMembersMutedCallback {
    void onGroupMembersMuted(String groupID, boolean isMute, int mutedDuration, ArrayList<String> mutedUserList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
