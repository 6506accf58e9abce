package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;

/**
 * 合并消息类，用于发送及接收合并转发的消息
 */

public class ZIMCombineMessage extends ZIMMessage {
    /**
     * 合并消息的标题
     */
    public String title;

    /**
     * 合并消息的摘要
     */
    public String summary;

    /**
     * 被合并的消息列表
     */
    public ArrayList<ZIMMessage> messageList;

    /**
     * 合并消息 ID，只有 getter
     */
    private String combineID = "";

    /**
     * 创建一个合并消息对象
     *
     * @param title       标题
     * @param summary     摘要
     * @param messageList 被合并的消息列表
     */
    public ZIMCombineMessage(String title, String summary, ArrayList<ZIMMessage> messageList) {
        // A null list is replaced by an empty one.
        super(ZIMMessageType.COMBINE);
        // title and summary are stored as given; only messageList gets a null fallback.
        this.title = title;
        this.summary = summary;
        this.messageList = messageList != null ? messageList : new ArrayList<>();
    }

    /**
     * combineID is private with only this getter, so callers can read it but not assign it.
     */
    public String getCombineID() {
        return combineID;
    }

    @Override
    public String toString() {
        // messageList prints each nested message in full, so large combinations give long strings.
        return super.toString() + "ZIMCombineMessage{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", combineID='" + combineID + '\'' +
                ", messageList=" + messageList +
                '}';
    }
}
