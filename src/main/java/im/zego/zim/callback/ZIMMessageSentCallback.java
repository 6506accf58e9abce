/*
 * Two-method listener: onMessageSent carries the message and error, while onMessageAttached
 * carries only the message.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

/** Result of ZIM.sendMessage. */
public interface ZIMMessageSentCallback {
    void onMessageSent(ZIMMessage message, ZIMError errorInfo);
    void onMessageAttached(ZIMMessage message);
}
