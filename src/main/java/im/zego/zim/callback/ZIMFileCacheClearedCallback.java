/*
 * Carries only a ZIMError, since clearing the local file cache returns no other data.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.clearLocalFileCache. */
public interface ZIMFileCacheClearedCallback {
    void onFileCacheCleared(ZIMError errorInfo);
}
