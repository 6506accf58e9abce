/*
 * Three-method listener typed on plain ZIMMessage rather than ZIMMediaMessage, so completion,
 * upload progress and attachment are not limited to media messages.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

/** Result of ZIM.replyMessage. */
public interface ZIMMessageSentFullCallback {
    void onMessageSent(ZIMMessage message, ZIMError errorInfo);
    void onMediaUploadingProgress(ZIMMessage message, long currentFileSize, long totalFileSize);
    void onMessageAttached(ZIMMessage message);
}
