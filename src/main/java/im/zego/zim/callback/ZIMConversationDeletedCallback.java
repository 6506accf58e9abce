/*
 * Names the deleted conversation by ID and ZIMConversationType next to the ZIMError, so one
 * listener can tell results apart.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.deleteConversation. */
public interface ZIMConversationDeletedCallback {
    void onConversationDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
