/*
 * Receives a ZIMFileCacheInfo for the local cache, together with the ZIMError for the query.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFileCacheInfo;

/** Result of ZIM.queryLocalFileCache. */
public interface ZIMFileCacheQueriedCallback {
    void onFileCacheQueried(ZIMFileCacheInfo fileCacheInfo, ZIMError errorInfo);
}
