/*
 * Names the conversation by ID and ZIMConversationType whose notification status was set, together
 * with the ZIMError for the change.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.setConversationNotificationStatus. */
public interface ZIMConversationNotificationStatusSetCallback {
    void onConversationNotificationStatusSet(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
