/*
 * Receives the ended callID, a ZIMCallEndedSentInfo for the end request, and its ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callEnd. */
public interface ZIMCallEndSentCallback {
    void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo);
}
