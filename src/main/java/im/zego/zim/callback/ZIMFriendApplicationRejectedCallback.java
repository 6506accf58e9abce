/*
 * Reports the rejected applicant as a plain ZIMUserInfo rather than a ZIMFriendInfo, since no
 * friendship results.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserInfo;

/** Result of ZIM.rejectFriendApplication. */
public interface ZIMFriendApplicationRejectedCallback {
    void onFriendApplicationRejected(ZIMUserInfo userInfo, ZIMError zimError);
}
