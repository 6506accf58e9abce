/*
 * Single-method listener receiving the message whose local extended data changed, together with
 * the error of the update.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

/** Result of ZIM.updateMessageLocalExtendedData. */
public interface ZIMMessageLocalExtendedDataUpdatedCallback {
    void onMessageExtendedDataUpdated(ZIMMessage message, ZIMError errorInfo);
}
