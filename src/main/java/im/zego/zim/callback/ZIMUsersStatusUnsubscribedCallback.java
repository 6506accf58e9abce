/*
 * Single-method listener returning only the per-user failures and an overall error; successful
 * unsubscriptions are not listed.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;

import java.util.ArrayList;

/** Result of ZIM.unsubscribeUsersStatus. */
public interface ZIMUsersStatusUnsubscribedCallback {
    void onUsersStatusUnsubscribed(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}
