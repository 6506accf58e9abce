/*
 * Receives the local friend search hits as ZIMFriendInfo entries, an int nextFlag, and the
 * search's ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendInfo;

import java.util.ArrayList;

/** Result of ZIM.searchLocalFriends. */
public interface ZIMFriendsSearchedCallback {
    void onFriendsSearched(ArrayList<ZIMFriendInfo> friendInfos, int nextFlag, ZIMError zimError);
}
