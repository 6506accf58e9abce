/*
 * Result of an operation on a member's room attributes: the member's attributes plus the list of
 * keys that failed. Neither field is initialised, so both start null.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * 用户属性操作结果信息
 */

public class ZIMRoomMemberAttributesOperatedInfo {
    /**
     * 操作的用户属性信息
     */
    public ZIMRoomMemberAttributesInfo attributesInfo;

    /**
     * 错误的属性键列表
     */
    public ArrayList<String> errorKeys;

    @Override
    public String toString() {
        return "ZIMRoomMemberAttributesOperatedInfo{" +
                "attributesInfo=" + attributesInfo +
                ", errorKeys=" + errorKeys +
                '}';
    }
}
