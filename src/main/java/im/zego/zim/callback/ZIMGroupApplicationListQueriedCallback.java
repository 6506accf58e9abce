/*
 * Receives group applications as ZIMGroupApplicationInfo entries, an int nextFlag, and the
 * ZIMError for the query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupApplicationInfo;

import java.util.ArrayList;

/** Result of ZIM.queryGroupApplicationList. */
public interface ZIMGroupApplicationListQueriedCallback {
    void onGroupApplicationListQueried(ArrayList<ZIMGroupApplicationInfo> applicationList, int nextFlag, ZIMError errorInfo);
}
