/*
 * Single-method listener for group search results; it gets the result list, an int nextFlag and
 * the error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupSearchInfo;

import java.util.ArrayList;

/** Result of ZIM.searchLocalGroups. */
public interface ZIMGroupsSearchedCallback {
    void onGroupsSearched(ArrayList<ZIMGroupSearchInfo> groupSearchInfoList, int nextFlag, ZIMError errorInfo);
}
