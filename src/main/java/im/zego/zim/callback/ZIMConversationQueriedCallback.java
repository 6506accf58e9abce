/*
 * Receives a single ZIMConversation for the lookup, together with the ZIMError for the lookup.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.queryConversation. */
public interface ZIMConversationQueriedCallback {
    void onConversationQueried(ZIMConversation conversation, ZIMError errorInfo);
}
