/*
 * Holds the filters for a message search: a start and end time, a sort order, lists of keywords,
 * message types, sub-types and sender user IDs, a result count and a paging anchor message. Each
 * list starts empty and both times start at 0. Fields are public and are also reached through
 * plain getters and setters, which store and return the same objects without copying them.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息搜索配置信息
 *
 */

public class ZIMMessageSearchConfig {
    /**
     * 设置消息起始搜索时间
     */
    public long startTime = 0;

    /**
     * 设置消息终止搜索时间
     */
    public long endTime = 0;

    /**
     * 设置消息排序规则
     */
    public ZIMMessageOrder order;

    /**
     * 设置要搜索的消息字段
     */
    public ArrayList<String> keywords = new ArrayList<>();

    /**
     * 设置要搜索的消息所属的消息类型,根据 {@link ZIMMessageType}
     */
    public ArrayList<ZIMMessageType> messageTypes = new ArrayList<>();

    /**
     * 设置要搜索的消息所属的子消息类型
     */
    public ArrayList<Integer> subMessageTypes = new ArrayList<>();

    /**
     * 设置要搜索的消息的发送者用户 ID
     */
    public ArrayList<String> senderUserIDs = new ArrayList<>();

    /**
     * 设置要搜索的消息的个数
     */
    public int count;

    /**
     * 设置分页搜索的消息锚点
     */
    public ZIMMessage nextMessage;

    /**
     * Returns the list itself, so adding to it changes this config directly.
     */
    public ArrayList<Integer> getSubMessageTypes() {
        return subMessageTypes;
    }

    /**
     * Stores the caller's list reference, so later changes by the caller show up here; passing
     * null replaces the default empty list with null.
     */
    public void setSubMessageTypes(ArrayList<Integer> subMessageTypes) {
        this.subMessageTypes = subMessageTypes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ZIMMessageOrder getOrder() {
        return order;
    }

    public void setOrder(ZIMMessageOrder order) {
        this.order = order;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
    }

    public ArrayList<ZIMMessageType> getMessageTypes() {
        return messageTypes;
    }

    public void setMessageTypes(ArrayList<ZIMMessageType> messageTypes) {
        this.messageTypes = messageTypes;
    }

    /**
     * Returns the sender list typed as List, while setSenderUserIDs still requires an ArrayList,
     * so the getter and setter signatures differ.
     */
    public List<String> getSenderUserIDs() {
        return senderUserIDs;
    }

    public void setSenderUserIDs(ArrayList<String> senderUserIDs) {
        this.senderUserIDs = senderUserIDs;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ZIMMessage getNextMessage() {
        return nextMessage;
    }

    /**
     * Stores the anchor message used to fetch the next page, as given.
     */
    public void setNextMessage(ZIMMessage nextMessage) {
        this.nextMessage = nextMessage;
    }
}
