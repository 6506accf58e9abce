/*
 * Single-method listener returning the conversation ID and type alongside the fetched ArrayList of
 * messages and the error, which lets a handler tell results for different conversations apart.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

/** Result of ZIM.queryHistoryMessage and ZIM.queryMessages. */
public interface ZIMMessageQueriedCallback {
    void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMError errorInfo);
}
