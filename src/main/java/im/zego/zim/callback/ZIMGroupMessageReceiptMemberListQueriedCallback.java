/*
 * One callback type serves both the read and the unread receipt member queries, so the caller must
 * remember which query it issued; it receives the groupID, the members, an int nextFlag, and a
 * ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;

/** Result of ZIM.queryGroupMessageReceiptReadMemberList and ZIM.queryGroupMessageReceiptUnreadMemberList. */
public interface ZIMGroupMessageReceiptMemberListQueriedCallback {
    void onGroupMessageReceiptMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> memberList, int nextFlag, ZIMError errorInfo);
}
