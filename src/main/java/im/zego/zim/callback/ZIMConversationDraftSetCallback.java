/*
 * Names the conversation whose draft was set by ID and ZIMConversationType, alongside the
 * ZIMError, so shared listeners can tell results apart.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.setConversationDraft. */
public interface ZIMConversationDraftSetCallback {
    void onConversationDraftSet(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
