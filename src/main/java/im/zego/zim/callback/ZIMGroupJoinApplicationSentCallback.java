/*
 * Receives the groupID the join application was sent to, plus the ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.sendGroupJoinApplication. */
public interface ZIMGroupJoinApplicationSentCallback {
    void onGroupJoinApplicationSent(String groupID, ZIMError errorInfo);
}
