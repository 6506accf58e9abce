/*
 * Receives the created ZIMGroupFullInfo, the members as ZIMGroupMemberInfo, and the users listed
 * as errors, plus a ZIMError; a group can therefore be reported alongside users that failed.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;

/** Result of ZIM.createGroup. */
public interface ZIMGroupCreatedCallback {
    void onGroupCreated(ZIMGroupFullInfo groupInfo, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
