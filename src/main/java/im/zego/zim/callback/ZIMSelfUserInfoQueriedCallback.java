/*
 * Single-method listener returning the current user's own information object together with the
 * error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMSelfUserInfo;

/** Result of ZIM.querySelfUserInfo. */
public interface ZIMSelfUserInfoQueriedCallback {
    void onSelfUserInfoQueried(ZIMSelfUserInfo userInfo, ZIMError errorInfo);
}
