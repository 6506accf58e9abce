/*
 * Three-method listener for a media send: completion with message and error, byte-level upload
 * progress, and an attach notification without an error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

/** Result of ZIM.sendMediaMessage. */
public interface ZIMMediaMessageSentCallback {
    void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo);
    void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);
    void onMessageAttached(ZIMMediaMessage message);
}
