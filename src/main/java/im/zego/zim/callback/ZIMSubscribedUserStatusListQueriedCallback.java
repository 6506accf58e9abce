/*
 * Single-method listener returning the subscriptions as an ArrayList of user status subscription
 * objects, together with the error of the query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMUserStatusSubscription;

import java.util.ArrayList;

/** Result of ZIM.querySubscribedUserStatusList. */
public interface ZIMSubscribedUserStatusListQueriedCallback {
    void onSubscribedUserStatusListQueried(ArrayList<ZIMUserStatusSubscription> userStatusSubscriptionList, ZIMError errorInfo);
}
