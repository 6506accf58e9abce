/*
 * Single-method listener for global search results; nextMessage is a message object, not a numeric
 * flag, and comes with the list and error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

import java.util.ArrayList;

/** Result of ZIM.searchGlobalLocalMessages. */
public interface ZIMMessagesGlobalSearchedCallback {
    void onMessagesGlobalSearched(ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo);
}
