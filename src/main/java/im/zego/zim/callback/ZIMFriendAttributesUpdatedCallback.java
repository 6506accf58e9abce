/*
 * Receives the ZIMFriendInfo after its attributes were updated, together with the ZIMError for the
 * update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendInfo;

/** Result of ZIM.updateFriendAttributes. */
public interface ZIMFriendAttributesUpdatedCallback {
    void onFriendAttributesUpdated(ZIMFriendInfo zimFriendInfo, ZIMError zimError);
}
