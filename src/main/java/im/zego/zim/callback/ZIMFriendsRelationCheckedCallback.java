/*
 * Receives one ZIMFriendRelationInfo per checked user plus a list of users that errored; note the
 * method is named onFriendsChecked.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFriendRelationInfo;

import java.util.ArrayList;

/** Result of ZIM.checkFriendsRelation. */
public interface ZIMFriendsRelationCheckedCallback {
    void onFriendsChecked(ArrayList<ZIMFriendRelationInfo> resultArray, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
