/*
 * Single-method listener naming the conversation by ID and type and listing, as Long IDs, the
 * messages whose read receipt failed, plus the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

/** Result of ZIM.sendMessageReceiptsRead. */
public interface ZIMMessageReceiptsReadSentCallback {
    void onMessageReceiptsReadSent(String conversationID, ZIMConversationType conversationType, ArrayList<Long> errorMessageList, ZIMError errorInfo);
}
