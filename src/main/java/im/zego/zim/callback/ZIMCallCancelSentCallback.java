/*
 * Receives the cancelled callID, the invitee IDs listed as errors as plain strings, and the
 * cancel's ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.callCancel. */
public interface ZIMCallCancelSentCallback {
    void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError zimError);
}
