/*
 * Listener pairing a progress method with long current and total counts and a completion method.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.importLocalMessages. */
public interface ZIMMessageImportedCallback {
    void onMessageImportingProgress(long current, long total);
    void onMessageImported(ZIMError errorInfo);
}
