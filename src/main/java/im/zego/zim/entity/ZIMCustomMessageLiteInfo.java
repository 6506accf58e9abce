/*
 * Lightweight custom-message record. message and subType default to "" and 0, so an unfilled
 * record prints without nulls.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCustomMessageLiteInfo extends ZIMMessageLiteInfo {
    /**
     * 消息内容
     */
    public String message = "";

    /**
     * 自定义消息子类型
     */
    public int subType = 0;

    public ZIMCustomMessageLiteInfo() {
        // The inherited type field is set here, because this constructor makes no super call that
        // takes a type.
        this.type = ZIMMessageType.CUSTOM;
    }

    @Override
    public String toString() {
        return super.toString() + "ZIMCustomMessageLiteInfo{" +
                "message='" + message + '\'' +
                ", subType=" + subType +
                '}';
    }
}
