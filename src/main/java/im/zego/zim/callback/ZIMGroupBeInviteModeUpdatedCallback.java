/*
 * Receives the groupID and the ZIMGroupBeInviteMode now in effect, together with the ZIMError for
 * the update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMGroupBeInviteMode;

/** Result of ZIM.updateGroupBeInviteMode. */
public interface ZIMGroupBeInviteModeUpdatedCallback {
    void onGroupBeInviteModeUpdated(String groupID, ZIMGroupBeInviteMode mode, ZIMError errorInfo);
}
