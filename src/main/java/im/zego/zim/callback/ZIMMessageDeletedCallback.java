/*
 * Single-method listener naming the affected conversation by ID and type, plus the error; no
 * message list comes back.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

/** Result of ZIM.deleteMessages and ZIM.deleteAllMessage. */
public interface ZIMMessageDeletedCallback {
    void onMessageDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo);
}
