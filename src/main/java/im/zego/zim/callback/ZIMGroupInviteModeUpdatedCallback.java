/*
 * Receives the groupID and the ZIMGroupInviteMode now in effect, together with the ZIMError for
 * the update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMGroupInviteMode;

/** Result of ZIM.updateGroupInviteMode. */
public interface ZIMGroupInviteModeUpdatedCallback {
    void onGroupInviteModeUpdated(String groupID, ZIMGroupInviteMode mode, ZIMError errorInfo);
}
