/*
 * Receives the groupID and the applicant's userID that was accepted, with a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.acceptGroupJoinApplication. */
public interface ZIMGroupJoinApplicationAcceptedCallback {
    void onGroupJoinApplicationAccepted(String groupID, String userID, ZIMError errorInfo);
}
