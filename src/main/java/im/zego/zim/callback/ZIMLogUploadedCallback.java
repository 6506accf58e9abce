/*
 * Single-method listener whose only argument is the error object of the upload.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.uploadLog. */
public interface ZIMLogUploadedCallback {
    void onLogUploaded(ZIMError errorInfo);
}
