/*
 * Describes one room attribute update: the action taken and a map of attribute keys to values.
 * toString prints the map in HashMap's own format, for example {k=v}.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;

import java.util.HashMap;

/**
 * 房间属性更新信息
 */

public class ZIMRoomAttributesUpdateInfo {
    /**
     * 属性更新类型
     */
    public ZIMRoomAttributesUpdateAction action;

    /**
     * 更新属性值列表
     */
    public HashMap<String, String> roomAttributes;


    @Override
    public String toString() {
        return "ZIMRoomAttributesUpdateInfo{" +
                "action=" + action +
                ", roomAttributes=" + roomAttributes +
                '}';
    }
}
