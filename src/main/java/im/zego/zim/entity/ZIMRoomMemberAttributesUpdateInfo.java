/*
 * Carries a member's updated room attributes as a single ZIMRoomMemberAttributesInfo, which is
 * null until assigned.
 */
package im.zego.zim.entity;

/**
 * 房间内的用户属性更新信息
 */

public class ZIMRoomMemberAttributesUpdateInfo {
    /**
     * 更新的用户属性信息
     */
    public ZIMRoomMemberAttributesInfo attributesInfo;


    @Override
    public String toString() {
        return "ZIMRoomMemberAttributesUpdateInfo{" +
                "attributesInfo=" + attributesInfo +
                '}';
    }
}
