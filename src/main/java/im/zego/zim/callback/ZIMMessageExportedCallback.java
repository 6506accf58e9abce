/*
 * Listener pairing a progress method with long current and total counts and a completion method.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.exportLocalMessages. */
public interface ZIMMessageExportedCallback {
    void onMessageExportingProgress(long current, long total);
    void onMessageExported(ZIMError errorInfo);
}
