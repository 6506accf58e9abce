/*
 * Single-method listener returning the offline push rule object after the update, together with
 * the error; it passes no user ID.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserOfflinePushRule;

/** Result of ZIM.updateUserOfflinePushRule. */
public interface ZIMUserOfflinePushRuleUpdatedCallback {
    void onUserOfflinePushRuleInfoUpdated(ZIMUserOfflinePushRule offlinePushRule, ZIMError errorInfo);
}
