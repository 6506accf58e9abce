/*
 * A TIPS-type message describing an event, with the user who acted, the list of users acted on,
 * and a change detail that may be one of the ZIMTipsMessageChangeInfo subclasses.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMTipsMessageEvent;

import java.util.ArrayList;

/**
 * 系统提示消息
 */

public class ZIMTipsMessage extends ZIMMessage {
	/**
     * 提示消息事件
     */
    public ZIMTipsMessageEvent event;

	/**
     * 操作者信息
     */
	public ZIMUserInfo operatedUser;

	/**
     * 被操作者信息列表
     */
	public ArrayList<ZIMUserInfo> targetUserList;

	/**
     * 提示信息变化类型
     */
    public ZIMTipsMessageChangeInfo changeInfo;

	public ZIMTipsMessage() {
        super(ZIMMessageType.TIPS);
    }

	@Override
	public String toString() {
		// Unlike the other message classes here, it does not prefix super.toString(), so the base
		// message fields are left out of the output.
		return "ZIMTipsMessage{" +
				"event=" + event +
				", operatedUser=" + operatedUser +
				", targetUserList=" + targetUserList +
				", changeInfo=" + changeInfo +
				'}';
	}
}
