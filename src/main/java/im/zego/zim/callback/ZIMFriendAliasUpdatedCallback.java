/*
 * Receives the ZIMFriendInfo as it stands after the alias change, together with the ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendInfo;

/** Result of ZIM.updateFriendAlias. */
public interface ZIMFriendAliasUpdatedCallback {
    void onFriendAliasUpdated(ZIMFriendInfo zimFriendInfo, ZIMError zimError);
}
