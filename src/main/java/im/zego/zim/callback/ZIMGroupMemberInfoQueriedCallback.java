/*
 * Receives the groupID and a single ZIMGroupMemberInfo for the queried member, together with the
 * ZIMError for the query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;

/** Result of ZIM.queryGroupMemberInfo. */
public interface ZIMGroupMemberInfoQueriedCallback {
    void onGroupMemberInfoQueried(String groupID, ZIMGroupMemberInfo userInfo, ZIMError errorInfo);
}
