/*
 * Carries only a ZIMError, because deleting every conversation's messages has no per-conversation
 * result to report.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.deleteAllConversationMessages. */
public interface ZIMConversationMessagesAllDeletedCallback {
    void onConversationMessagesAllDeleted(ZIMError errorInfo);
}
