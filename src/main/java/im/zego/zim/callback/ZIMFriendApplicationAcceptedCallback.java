/*
 * Receives the ZIMFriendInfo produced by accepting the application, together with the ZIMError for
 * the accept.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendInfo;

/** Result of ZIM.acceptFriendApplication. */
public interface ZIMFriendApplicationAcceptedCallback {
    void onFriendApplicationAccepted(ZIMFriendInfo zimFriendInfo, ZIMError zimError);
}
