/*
 * Single-method listener for a page of member attributes in a room; unlike the numeric cursors
 * elsewhere, nextFlag here is a String.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;

import java.util.ArrayList;

/** Result of ZIM.queryRoomMemberAttributesList. */
public interface ZIMRoomMemberAttributesListQueriedCallback {
    void onRoomMemberAttributesListQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, String nextFlag, ZIMError errorInfo);
}
