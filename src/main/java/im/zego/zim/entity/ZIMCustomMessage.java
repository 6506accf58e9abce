/*
 * Builds a custom message. The constructor passes CUSTOM to the ZIMMessage constructor and stores
 * the caller's content and subtype. searchedContent stays empty until it is set. toString appends
 * these fields to the base message's text.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 自定义消息类，用于发送及接收自定义消息
 */

public class ZIMCustomMessage extends ZIMMessage {
    /**
     * 消息内容
     */
    public String message;

    /**
     * 自定义消息子类型
     */
    public int subType;

    /**
     * 消息的检索字段
     */
    public String searchedContent = "";

    /**
     * 创建一个自定义消息对象
     *
     * @param message 消息内容
     * @param subType 自定义消息子类型
     */
    public ZIMCustomMessage(String message, int subType) {
        // Fixing the type here means callers cannot build a custom message that carries another
        // type.
        super(ZIMMessageType.CUSTOM);
        // Stored as given, so a null argument stays null and prints as "null".
        this.message = message;
        this.subType = subType;
    }

    @Override
    public String toString() {
        // Prefixing super.toString() keeps the base fields in the same string, e.g. base text then
        // ZIMCustomMessage{message='hi', subType=3, searchedContent=''}.
        return super.toString() + "ZIMCustomMessage{" +
                "message='" + message + '\'' +
                ", subType=" + subType +
                ", searchedContent='" + searchedContent + '\'' +
                '}';
    }
}
