/*
 * Receives the callID the rejection was sent for and the ZIMError of that send.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callReject. */
public interface ZIMCallRejectionSentCallback {
    void onCallRejectionSent(String callID, ZIMError zimError);
}
