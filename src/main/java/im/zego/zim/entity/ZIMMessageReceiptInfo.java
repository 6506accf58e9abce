package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageReceiptStatus;

/**
 * Message Read Receipt Information Class
 */
public class ZIMMessageReceiptInfo {

    /**
     * Status and messageID carry no default, so an unset status is null and an unset ID is 0.
     */
    public ZIMMessageReceiptStatus status;
    public long messageID;

    /**
     * Conversation ID
     */
    public String conversationID;

    /**
     * Conversation type
     */
    public ZIMConversationType conversationType;
    /**
     * The number of users who have read the message.
     */
    public int readMemberCount;
    /**
     * The number of unread users.
     */
    public int unreadMemberCount;
    /**
     * Whether the operation is self-triggered
     */
    public boolean isSelfOperated;

    @Override
    public String toString() {
        // The label "is self" differs from the field name isSelfOperated, so log searches must use
        // the label.
        return "ZIMMessageReceiptInfo{" +
                "status=" + status +
                ", messageID=" + messageID +
                ", conversationID='" + conversationID + '\'' +
                ", conversationType=" + conversationType +
                ", readMemberCount=" + readMemberCount +
                ", unreadMemberCount=" + unreadMemberCount +
                ", is self=" + isSelfOperated +
                "}";
    }
}
