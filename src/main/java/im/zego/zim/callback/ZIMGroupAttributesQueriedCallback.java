/*
 * The same callback returns attributes as a key-to-value HashMap of strings, whether selected keys
 * or all keys were queried.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.HashMap;

/** Result of ZIM.queryGroupAttributes and ZIM.queryGroupAllAttributes. */
public interface ZIMGroupAttributesQueriedCallback {
    void onGroupAttributesQueried(String groupID, HashMap<String, String> groupAttributes, ZIMError errorInfo);
}
