/*
 * Receives the groupID and the alias now set for it, together with the ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.updateGroupAlias. */
public interface ZIMGroupAliasUpdatedCallback {
    void onGroupAliasUpdated(String groupID, String groupAlias, ZIMError errorInfo);
}
