/*
 * Receives the groupID and the ID of the inviter whose invitation was rejected, plus a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.rejectGroupInviteApplication. */
public interface ZIMGroupInviteApplicationRejectedCallback {
    void onGroupInviteApplicationRejected(String groupID, String inviter, ZIMError errorInfo);
}
