/*
 * Receives a yes-or-no answer on whether the user is blacklisted, together with the check's
 * ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.checkUserIsInBlacklist. */
public interface ZIMBlacklistCheckedCallback {
    void onBlacklistChecked(boolean isUserInBlacklist, ZIMError zimError);
}
