/*
 * Describes a message deletion: the conversation ID and type, the delete type, whether all of the
 * conversation's messages were deleted, and the deleted messages. The flag and the list are public
 * fields that also have get/set pairs, so both routes read and write the same storage.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDeleteType;

import java.util.ArrayList;

public class ZIMMessageDeletedInfo {
    public String conversationID;
    public ZIMConversationType conversationType;
    public ZIMMessageDeleteType messageDeleteType;
    public boolean getIsDeleteConversationAllMessage() {
        return isDeleteConversationAllMessage;
    }
    public void setIsDeleteConversationAllMessage(boolean isDeleteConversationAllMessage) {
        this.isDeleteConversationAllMessage = isDeleteConversationAllMessage;
    }

    /**
     * False by default; getIsDeleteConversationAllMessage and setIsDeleteConversationAllMessage
     * use this field.
     */
    public boolean isDeleteConversationAllMessage;
    public ArrayList<ZIMMessage> getMessageList() {
        return messageList;
    }
    public void setMessageList(ArrayList<ZIMMessage> messageList) {
        this.messageList = messageList;
    }

    /**
     * Starts null, so getMessageList returns null until a list is set.
     */
    public ArrayList<ZIMMessage> messageList ;

    @Override
    public String toString() {
        return "ZIMMessageDeletedInfo{" +
                "conversationID='" + conversationID + '\'' +
                ", conversationType=" + conversationType +
                ", messageDeleteType=" + messageDeleteType +
                ", isDeleteConversationAllMessage=" + isDeleteConversationAllMessage +
                ", messageList=" + messageList +
                '}';
    }
}
