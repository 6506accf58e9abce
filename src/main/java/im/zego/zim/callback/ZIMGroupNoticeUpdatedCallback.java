/*
 * Receives the groupID and its new notice text, together with the ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.updateGroupNotice. */
public interface ZIMGroupNoticeUpdatedCallback {
    void onGroupNoticeUpdated(String groupID, String notice, ZIMError errorInfo);
}
