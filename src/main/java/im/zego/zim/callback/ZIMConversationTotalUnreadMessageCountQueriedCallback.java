/*
 * Receives the total unread message count as an int, together with the ZIMError for the query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.queryConversationTotalUnreadMessageCount. */
public interface ZIMConversationTotalUnreadMessageCountQueriedCallback {
    void onConversationTotalUnreadMessageCountQueried(int totalUnreadMessageCount, ZIMError errorInfo);
}
