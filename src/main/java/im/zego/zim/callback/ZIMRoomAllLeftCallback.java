/*
 * Single-method listener receiving the IDs of the rooms left, as strings, and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.leaveAllRoom. */
public interface ZIMRoomAllLeftCallback {
    void onRoomAllLeft(ArrayList<String> roomIDs, ZIMError errorInfo);
}
