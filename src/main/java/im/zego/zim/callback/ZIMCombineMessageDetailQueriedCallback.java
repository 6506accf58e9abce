/*
 * Receives the ZIMCombineMessage that the detail query produced, together with a ZIMError for the
 * query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMCombineMessage;
import im.zego.zim.entity.ZIMError;

/** Result of ZIM.queryCombineMessageDetail. */
public interface ZIMCombineMessageDetailQueriedCallback {
    void onCombineMessageDetailQueried(ZIMCombineMessage message, ZIMError errorInfo);
}
