/*
 * One reaction on a message. The message is located by conversation ID, conversation type and
 * messageID. The reaction itself carries a type string, a total count, an isSelfIncluded flag and
 * a user list.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;

import java.io.Serializable;
import java.util.ArrayList;

public class ZIMMessageReaction implements Serializable {
    public String conversationID;
    public ZIMConversationType conversationType;
    public String reactionType;
    public long messageID;
    public int totalCount;
    public boolean isSelfIncluded;
    /**
     * Starts null, not empty, and prints as null until set; totalCount is a separate field, and
     * nothing here ties it to this list's size.
     */
    public ArrayList<ZIMMessageReactionUserInfo> userList;

    @Override
    public String toString() {
        return "ZIMMessageReaction{" +
                "conversationID='" + conversationID + '\'' +
                ", conversationType=" + conversationType +
                ", reactionType='" + reactionType + '\'' +
                ", messageID=" + messageID +
                ", totalCount=" + totalCount +
                ", isSelfIncluded=" + isSelfIncluded +
                ", userList=" + userList +
                '}';
    }
}
