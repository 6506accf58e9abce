/*
 * Lightweight combine-message data with a title and summary, both starting empty, and a
 * constructor that fixes the inherited type to COMBINE.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCombineMessageLiteInfo extends ZIMMessageLiteInfo {
    /**
     * 合并消息的标题
     */
    public String title = "";

    /**
     * 合并消息的摘要
     */
    public String summary = "";

    public ZIMCombineMessageLiteInfo() {
        this.type = ZIMMessageType.COMBINE;
    }

    @Override
    public String toString() {
        // Only title and summary are printed, because this class holds no message list, unlike the
        // full combine message.
        return super.toString() + "ZIMCombineMessageLiteInfo{" +
                "title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}
