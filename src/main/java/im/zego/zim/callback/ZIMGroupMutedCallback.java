/*
 * Receives the groupID, the isMute flag, and the resulting ZIMGroupMuteInfo, together with the
 * ZIMError for the change.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMuteInfo;

/** Result of ZIM.muteGroup. */
public interface ZIMGroupMutedCallback {
    void onGroupMuted(String groupID, boolean isMute, ZIMGroupMuteInfo muteInfo, ZIMError errorInfo);
}
