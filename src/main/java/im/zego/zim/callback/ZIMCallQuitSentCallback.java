/*
 * Receives the callID that was left, a ZIMCallQuitSentInfo for the quit, and its ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallQuitSentInfo;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callQuit. */
public interface ZIMCallQuitSentCallback {
    void onCallQuitSent(String callID, ZIMCallQuitSentInfo info, ZIMError errorInfo);
}
