/*
 * Receives the ZIMGroupFullInfo of the group joined by accepting, the inviter's ID, and the
 * ZIMError for the accept.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupFullInfo;

/** Result of ZIM.acceptGroupInviteApplication. */
public interface ZIMGroupInviteApplicationAcceptedCallback {
    void onGroupInviteApplicationAccepted(ZIMGroupFullInfo groupInfo, String inviter, ZIMError errorInfo);
}
