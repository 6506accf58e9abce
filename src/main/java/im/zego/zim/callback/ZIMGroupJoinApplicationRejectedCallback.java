/*
 * Receives the groupID and the applicant's userID that was rejected, with a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.rejectGroupJoinApplication. */
public interface ZIMGroupJoinApplicationRejectedCallback {
    void onGroupJoinApplicationRejected(String groupID, String userID, ZIMError errorInfo);
}
