/*
 * Receives the blacklisted users as ZIMUserInfo entries, an int nextFlag, and the ZIMError for the
 * query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserInfo;

import java.util.ArrayList;

/** Result of ZIM.queryBlacklist. */
public interface ZIMBlacklistQueriedCallback {
    void onBlacklistQueried(ArrayList<ZIMUserInfo> blacklist, int nextFlag, ZIMError zimError);
}
