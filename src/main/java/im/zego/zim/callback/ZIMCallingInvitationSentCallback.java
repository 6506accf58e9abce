/*
 * Receives the callID, a ZIMCallingInvitationSentInfo for the invite sent during a call, and its
 * ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallingInvitationSentInfo;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callingInvite. */
public interface ZIMCallingInvitationSentCallback {
    void onCallingInvitationSent(String callID, ZIMCallingInvitationSentInfo info, ZIMError errorInfo);
}
