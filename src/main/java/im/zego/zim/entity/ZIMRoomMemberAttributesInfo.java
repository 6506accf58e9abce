/*
 * Pairs a user ID with that user's room attribute map of string keys and values; the map has no
 * initializer, so it is null until set.
 */
package im.zego.zim.entity;

import java.util.HashMap;

/**
 * 房间内的用户属性
 */

public class ZIMRoomMemberAttributesInfo {
    /**
     * 用户 Id
     */
    public String userID;

    /**
     * 用户属性
     */
    public HashMap<String, String> attributes;


    @Override
    public String toString() {
        return "ZIMRoomMemberAttributesInfo{" +
                "userID='" + userID + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
