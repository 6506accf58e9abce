/*
 * Receives the new ZIMFriendInfo and a ZIMError; note that the method name itself ends in
 * Callback.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendInfo;

/** Result of ZIM.addFriend. */
public interface ZIMFriendAddedCallback {
    void onFriendAddedCallback(ZIMFriendInfo friendInfo, ZIMError errorInfo);
}
