/*
 * Names the conversation by ID and ZIMConversationType for which the read receipt was sent,
 * alongside the ZIMError of the send.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.sendConversationMessageReceiptRead. */
public interface ZIMConversationMessageReceiptReadSentCallback {
    void onConversationMessageReceiptReadSent(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
