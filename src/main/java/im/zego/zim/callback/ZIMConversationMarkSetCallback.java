/*
 * Receives only the conversations listed as failed, as ZIMConversationBaseInfo entries, plus the
 * ZIMError for the whole mark request.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMConversationBaseInfo;
import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.setConversationMark. */
public interface ZIMConversationMarkSetCallback {
    void onConversationMarkSet(ArrayList<ZIMConversationBaseInfo> failedConversationInfos, ZIMError errorInfo);
}
