/*
 * Receives the ZIMGroupFullInfo of the joined group together with the ZIMError for the join.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupFullInfo;

/** Result of ZIM.joinGroup. */
public interface ZIMGroupJoinedCallback {
    void onGroupJoined(ZIMGroupFullInfo groupInfo, ZIMError errorInfo);
}
