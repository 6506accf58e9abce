/*
 * Splits the outcome into two lists, the ZIMFriendInfo entries found and the users listed as
 * errors, plus one overall ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFriendInfo;

import java.util.ArrayList;

/** Result of ZIM.queryFriendsInfo. */
public interface ZIMFriendsInfoQueriedCallback {
    void onFriendsInfoQueried(ArrayList<ZIMFriendInfo> friendInfos, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError);
}
