/*
 * Receives the groupID, local member search hits as ZIMGroupMemberInfo, an int nextFlag, and the
 * search's ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;

/** Result of ZIM.searchLocalGroupMembers. */
public interface ZIMGroupMembersSearchedCallback {
    void onGroupMembersSearched(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo);
}
