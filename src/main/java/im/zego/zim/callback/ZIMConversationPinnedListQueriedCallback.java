/*
 * Receives the pinned conversations as a ZIMConversation list plus a ZIMError; there is no
 * nextFlag parameter here.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.queryConversationPinnedList. */
public interface ZIMConversationPinnedListQueriedCallback {
    void onConversationPinnedListQueried(ArrayList<ZIMConversation> conversationList, ZIMError errorInfo);
}
