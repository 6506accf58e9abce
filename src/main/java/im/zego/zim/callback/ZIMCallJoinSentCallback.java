/*
 * Receives the callID that was joined, a ZIMCallJoinSentInfo for the join, and its ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallJoinSentInfo;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.callJoin. */
public interface ZIMCallJoinSentCallback {
    void onCallJoinSent(String callID, ZIMCallJoinSentInfo info, ZIMError errorInfo);
}
