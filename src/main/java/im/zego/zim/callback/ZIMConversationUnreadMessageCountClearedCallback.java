/*
 * Names the conversation by ID and ZIMConversationType whose unread count was cleared, together
 * with the ZIMError for the clear.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.clearConversationUnreadMessageCount. */
public interface ZIMConversationUnreadMessageCountClearedCallback {
    void onConversationUnreadMessageCountCleared(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
