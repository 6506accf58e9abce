/*
 * A TEXT-type message holding a string body, empty by default or taken from the constructor
 * argument.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 文本消息类，用于发送及接收文本消息
 */

public class ZIMTextMessage extends ZIMMessage {

	/**
	 * 消息内容
	 */
	public String message;

	/**
	 * 创建一个文本消息对象
	 */
	public ZIMTextMessage() {
		super(ZIMMessageType.TEXT);
		message = "";
	}

	/**
	 * 创建一个文本消息对象
	 *
	 * @param message 消息内容
	 */
	public ZIMTextMessage(String message) {
		super(ZIMMessageType.TEXT);
		this.message = message;
	}

	@Override
	public String toString() {
		// Prints the base message fields first, then the body in quotes.
		return super.toString() + "ZIMTextMessage{" +
				"message='" + message + '\'' +
				'}';
	}
}
