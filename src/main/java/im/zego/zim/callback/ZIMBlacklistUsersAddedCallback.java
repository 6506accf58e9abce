/*
 * Reports an add-to-blacklist request through the users listed as errors (ZIMErrorUserInfo) and
 * one overall ZIMError for the request.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;

import java.util.ArrayList;

/** Result of ZIM.addUsersToBlacklist. */
public interface ZIMBlacklistUsersAddedCallback {
    void onBlacklistUsersAdded(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError);
}
