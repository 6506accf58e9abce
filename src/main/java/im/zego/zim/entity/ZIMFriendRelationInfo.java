package im.zego.zim.entity;

import im.zego.zim.enums.ZIMUserRelationType;

public class ZIMFriendRelationInfo {
    /**
     * Starts empty rather than null, matching the UNKNOWN default of type.
     */
    public String userID = "";
    /**
     * Starts at UNKNOWN, so an unfilled record has no null type.
     */
    public ZIMUserRelationType type = ZIMUserRelationType.UNKNOWN;
}
