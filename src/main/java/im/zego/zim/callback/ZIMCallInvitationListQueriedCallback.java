/*
 * Receives ZIMCallInfo records and a nextFlag; unlike the other list callbacks in this package,
 * nextFlag here is a long rather than an int.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.queryCallInvitationList. */
public interface ZIMCallInvitationListQueriedCallback {
    void onCallInvitationListQueried(ArrayList<ZIMCallInfo> callList, long nextFlag, ZIMError errorInfo);
}
