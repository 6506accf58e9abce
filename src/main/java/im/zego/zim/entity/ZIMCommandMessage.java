package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 信令消息类，用于发送及接收二进制数据
 */

public class ZIMCommandMessage extends ZIMMessage {
    /**
     * 消息内容
     */
    public byte[] message;

    /**
     * 创建一个信令消息对象
     *
     * @param message 消息内容
     */
    public ZIMCommandMessage(byte[] message) {
        // A null payload is stored as an empty array, never null.
        super(ZIMMessageType.COMMAND);
        this.message = message != null ? message : new byte[0];
    }

    @Override
    public String toString() {
        // Only the length is printed, keeping binary payloads out of logs: a 1024-byte payload
        // shows as messageLength=1024.
        return super.toString() + "ZIMCommandMessage{" +
                "messageLength=" + message.length +
                '}';
    }
}
