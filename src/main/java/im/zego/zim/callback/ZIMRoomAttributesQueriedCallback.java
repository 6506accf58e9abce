/*
 * Single-method listener returning the room ID, the attributes as a string-to-string HashMap, and
 * the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.HashMap;

/** Result of ZIM.queryRoomAllAttributes. */
public interface ZIMRoomAttributesQueriedCallback {
    void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttributes, ZIMError errorInfo);
}
