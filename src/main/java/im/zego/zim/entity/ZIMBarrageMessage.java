/*
 * Barrage message holding a public text field that the constructor sets and that stays mutable
 * afterwards; the message type is fixed to BARRAGE.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 弹幕消息类，用于发送及接收弹幕消息
 */

public class ZIMBarrageMessage extends ZIMMessage {
    /**
     * 消息内容
     */
    public String message;

    /**
     * 创建一个弹幕消息对象
     *
     * @param message 消息内容
     */
    public ZIMBarrageMessage(String message) {
        super(ZIMMessageType.BARRAGE);
        this.message = message;
    }

    @Override
    public String toString() {
        // A null message prints as the word null inside the quotes, because string concatenation
        // converts null that way.
        return super.toString() + "ZIMBarrageMessage{" +
                "message='" + message + '\'' +
                '}';
    }
}
