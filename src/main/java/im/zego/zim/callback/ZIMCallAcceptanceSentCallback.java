/*
 * Receives the callID the acceptance was sent for and the ZIMError of that send.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callAccept. */
public interface ZIMCallAcceptanceSentCallback {
    void onCallAcceptanceSent(String callID, ZIMError zimError);
}
