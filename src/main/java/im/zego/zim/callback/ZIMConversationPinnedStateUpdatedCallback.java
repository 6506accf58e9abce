/*
 * Names the conversation by ID and ZIMConversationType whose pinned state changed, together with
 * the ZIMError for the update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.updateConversationPinnedState. */
public interface ZIMConversationPinnedStateUpdatedCallback {
    void onConversationPinnedStateUpdated(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
