/*
 * Carries only a ZIMError, since clearing the total unread count across conversations returns no
 * other data.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.clearConversationTotalUnreadMessageCount. */
public interface ZIMConversationTotalUnreadMessageCountClearedCallback {
    void onConversationTotalUnreadMessageCountCleared(ZIMError errorInfo);
}
