/*
 * Reports the friend deletion through the users listed as errors and one overall ZIMError; the
 * method name ends in Callback.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;

import java.util.ArrayList;

/** Result of ZIM.deleteFriends. */
public interface ZIMFriendsDeletedCallback {
    void onFriendsDeletedCallback(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
