/*
 * Receives the callID of the new invitation, a ZIMCallInvitationSentInfo for the send, and the
 * send's ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callInvite. */
public interface ZIMCallInvitationSentCallback {
    void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo info, ZIMError zimError);
}
