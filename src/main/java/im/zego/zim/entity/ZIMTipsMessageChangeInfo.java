/*
 * Base change detail for tips messages, holding the change type; the group and member subclasses
 * add their own fields.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMTipsMessageChangeInfoType;

/**
 * 提示信息变化
 */

public class ZIMTipsMessageChangeInfo {
	/**
     * 操作类型
     */
    public ZIMTipsMessageChangeInfoType type;

	@Override
	public String toString() {
		return "ZIMTipsMessageChangeInfo{" +
				"type=" + type +
				'}';
	}
}
