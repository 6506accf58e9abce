/*
 * File message whose constructor passes the FILE type and the local file path to the
 * ZIMMediaMessage constructor.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 文件消息类，用于发送及接收文件消息
 */

public class ZIMFileMessage extends ZIMMediaMessage {
    /**
     * 创建一个文件消息对象
     *
     * @param fileLocalPath 文件路径
     */
    public ZIMFileMessage(String fileLocalPath) {
        super(ZIMMessageType.FILE, fileLocalPath);
    }
}
