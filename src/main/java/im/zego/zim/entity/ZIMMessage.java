/*
 * Base message model. The constructor fixes the type, and most fields (IDs, conversation, sender,
 * timestamps, statuses, order key, sequence numbers, reply data, reactions) are private with
 * getters only, so this class offers no way to change them. Only the two extended-data strings,
 * the mention-all flag and the mentioned user list can be set here. The extended-data strings are
 * also public fields, so setters and direct writes change the same value. Subclasses pass their
 * own type up and append their fields to this toString.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;

import java.io.Serializable;
import java.util.ArrayList;

public class ZIMMessage implements Serializable {
    private ZIMMessageType type;
    private long messageID;
    private String conversationID;
    private long conversationSeq;
    private String senderUserID;
    private long timestamp;
    private long localMessageID;

    private ZIMConversationType conversationType;
    private ZIMMessageDirection direction;
    private ZIMMessageSentStatus sentStatus;
    private ZIMMessageReceiptStatus receiptStatus;
    private long orderKey;
    private boolean isUserInserted;
    private boolean isBroadcastMessage;
    private boolean isMentionAll;
    /**
     * Starts as an empty list, so getMentionedUserIDs returns an empty list, not null, until
     * setMentionedUserIDs replaces it, possibly with null.
     */
    private ArrayList<String> mentionedUserIDs = new ArrayList<>();
    /**
     * Public and defaulting to an empty string; getExtendedData and setExtendedData read and write
     * this same field, and localExtendedData below works the same way.
     */
    public String extendedData = "";
    public String localExtendedData = "";
    private long messageSeq;
    private int rootRepliedCount;
    private boolean isServerMessage;
    /**
     * Starts empty, and getReactions hands out this same list object, so a caller's changes to it
     * alter the message.
     */
    private ArrayList<ZIMMessageReaction> reactions = new ArrayList<>();
    /**
     * Starts null, so getRepliedInfo returns null until the field is filled.
     */
    private ZIMMessageRepliedInfo repliedInfo = null;

    private String cbInnerID; // 发送消息后回调中的唯一ID

    /**
     * The type is stored once here and has no setter; subclasses call this with their own type,
     * such as IMAGE from ZIMImageMessage.
     */
    public ZIMMessage(ZIMMessageType type) {
        this.type = type;
    }

    public boolean isUserInserted() {
        return isUserInserted;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public void setExtendedData(String data) {
        extendedData = data;
    }
    public String getLocalExtendedData() { return localExtendedData; }
    public void setLocalExtendedData(String data) { localExtendedData = data; }

    public int getRootRepliedCount() {
        return rootRepliedCount;
    }

    public void setIsMentionAll(boolean isMentionAll) {
        this.isMentionAll = isMentionAll;
    }
    public boolean isMentionAll() {
        return this.isMentionAll;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list show
     * up in the message.
     */
    public void setMentionedUserIDs(ArrayList<String> mentionedUserIDs) {
        this.mentionedUserIDs = mentionedUserIDs;
    }
    public ArrayList<String> getMentionedUserIDs() {
        return this.mentionedUserIDs;
    }

    public ZIMMessageType getType() {
        return type;
    }

    public long getMessageID() {
        return messageID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public long getConversationSeq() { return conversationSeq; }

    public String getSenderUserID() {
        return senderUserID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getLocalMessageID() {
        return localMessageID;
    }

    public ZIMConversationType getConversationType() {
        return conversationType;
    }

    public ZIMMessageDirection getDirection() {
        return direction;
    }

    public ZIMMessageSentStatus getSentStatus() {
        return sentStatus;
    }

    public ZIMMessageReceiptStatus getReceiptStatus() { return receiptStatus; }

    public long getOrderKey() {
        return orderKey;
    }

    public ArrayList<ZIMMessageReaction> getReactions() {
        return reactions;
    }

    public boolean isBroadcastMessage() { return isBroadcastMessage; }

    public long getMessageSeq() { return messageSeq; }

    public boolean isServerMessage() {  return isServerMessage; }

    public ZIMMessageRepliedInfo getRepliedInfo() { return repliedInfo; }

    public String getCbInnerID() { return cbInnerID; }

    /**
     * Prints every field, with reactions and repliedInfo through their own toString; subclass
     * output begins with this text.
     */
    @Override
    public String toString() {
        return "ZIMMessage{" +
                "type=" + type +
                ", messageID=" + messageID +
                ", conversationID='" + conversationID + '\'' +
                ", conversationSeq=" + conversationSeq +
                ", senderUserID='" + senderUserID + '\'' +
                ", timestamp=" + timestamp +
                ", localMessageID=" + localMessageID +
                ", conversationType=" + conversationType +
                ", direction=" + direction +
                ", sentStatus=" + sentStatus +
                ", receiptStatus=" + receiptStatus +
                ", orderKey=" + orderKey +
                ", isUserInserted=" + isUserInserted +
                ", isBroadcastMessage=" + isBroadcastMessage +
                ", isMentionAll=" + isMentionAll +
                ", mentionedUserIDs=" + mentionedUserIDs +
                ", extendedData='" + extendedData + '\'' +
                ", localExtendedData='" + localExtendedData + '\'' +
                ", messageSeq='" + messageSeq + '\'' +
                ", rootRepliedCount='" + rootRepliedCount + '\'' +
                ", isServerMessage=" + isServerMessage +
                ", reactions=" + reactions +
                ", repliedInfo=" + repliedInfo +
                ", cbInnerID=" + cbInnerID +
                '}';
    }
}
