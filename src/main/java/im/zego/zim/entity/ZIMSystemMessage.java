/*
 * A SYSTEM-type message carrying a text body. The no-argument constructor starts the body empty;
 * the other stores the given text as is.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 系统消息类，用于发送及接收系统消息
 */

public class ZIMSystemMessage extends ZIMMessage {
	/**
	 * 系统消息内容
	 */
	public String message;

	/**
	 * 创建一个系统消息对象
	 */
	public ZIMSystemMessage() {
		super(ZIMMessageType.SYSTEM);
		message = "";
	}

	/**
	 * 创建一个系统消息对象
	 *
	 * @param message 消息内容
	 */
	public ZIMSystemMessage(String message) {
		super(ZIMMessageType.SYSTEM);
		this.message = message;
	}

	@Override
	public String toString() {
		// Appends its own field after the base message's string.
		return super.toString() + "ZIMSystemMessage{" +
				"message='" + message + '\'' +
				'}';
	}
}
