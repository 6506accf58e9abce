/*
 * Single-method listener returning the status of each user found, a separate list of per-user
 * failures, and an overall error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMUserStatus;

import java.util.ArrayList;

/** Result of ZIM.queryUsersStatus. */
public interface ZIMUsersStatusQueriedCallback {
    void onUsersStatusQueried(ArrayList<ZIMUserStatus> userStatusList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
