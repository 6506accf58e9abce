/*
 * Single-method listener for a page of reacting users: it gets the message, the user list, the
 * reaction type, a long nextFlag, a total count and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;

import java.util.ArrayList;

/** Result of ZIM.queryMessageReactionUserList. */
public interface ZIMMessageReactionUserListQueriedCallback {
    void onMessageReactionUserListQueried(ZIMMessage message, ArrayList<ZIMMessageReactionUserInfo> userList, String reactionType, long nextFlag, int totalCount, ZIMError errorInfo);
}
