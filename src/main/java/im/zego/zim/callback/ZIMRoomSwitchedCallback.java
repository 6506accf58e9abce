/*
 * Single-method listener receiving the full information of the destination room and the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomFullInfo;

/** Result of ZIM.switchRoom. */
public interface ZIMRoomSwitchedCallback {
    void onRoomSwitched(ZIMRoomFullInfo toRoomInfo, ZIMError errorInfo);
}
