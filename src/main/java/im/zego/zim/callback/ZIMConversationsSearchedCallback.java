/*
 * Receives local search hits as ZIMConversationSearchInfo entries, an int nextFlag for the search,
 * and the search's ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMConversationSearchInfo;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.searchLocalConversations. */
public interface ZIMConversationsSearchedCallback {
    void onConversationsSearched(ArrayList<ZIMConversationSearchInfo> conversationSearchInfoList, int nextFlag, ZIMError errorInfo);
}
