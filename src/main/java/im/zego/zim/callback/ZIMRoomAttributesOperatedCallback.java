/*
 * Single-method listener returning the room ID, the attribute keys that failed, and an overall
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.setRoomAttributes and ZIM.deleteRoomAttributes. */
public interface ZIMRoomAttributesOperatedCallback {
    void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo);
}
