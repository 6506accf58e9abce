/*
 * Two-method listener: progress reports current and total file sizes as longs, and completion
 * carries the message and error.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;

/** Result of ZIM.downloadMediaFile. */
public interface ZIMMediaDownloadedCallback {
    void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize);
    void onMediaDownloaded(ZIMMediaMessage mediaMessage, ZIMError errorInfo);
}
