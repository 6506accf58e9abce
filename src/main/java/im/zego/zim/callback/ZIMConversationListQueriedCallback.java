/*
 * Receives the queried ZIMConversation list and its ZIMError; unlike the search callbacks, this
 * one has no nextFlag parameter.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.queryConversationList. */
public interface ZIMConversationListQueriedCallback {
    void onConversationListQueried(ArrayList<ZIMConversation> conversationList, ZIMError errorInfo);
}
