/*
 * Receives the ZIMFriendApplicationInfo created by the send and a ZIMError; the method name ends
 * in Callback.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendApplicationInfo;

/** Result of ZIM.sendFriendApplication. */
public interface ZIMFriendApplicationSentCallback {
    void onFriendApplicationSentCallback(ZIMFriendApplicationInfo applicationInfo, ZIMError errorInfo);
}
