/*
 * Receives friend applications as ZIMFriendApplicationInfo entries, an int nextFlag, and the
 * ZIMError for the query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendApplicationInfo;

import java.util.ArrayList;

/** Result of ZIM.queryFriendApplicationList. */
public interface ZIMFriendApplicationListQueriedCallback {
    void onFriendApplicationListQueried(ArrayList<ZIMFriendApplicationInfo> applicationList, int nextFlag, ZIMError zimError);
}
