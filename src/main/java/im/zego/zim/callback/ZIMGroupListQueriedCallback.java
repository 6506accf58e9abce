/*
 * Receives joined groups as ZIMGroup entries plus a ZIMError; this list query has no nextFlag.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroup;

import java.util.ArrayList;

/** Result of ZIM.queryGroupList. */
public interface ZIMGroupListQueriedCallback {
    void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo);
}
