/*
 * One callback type serves both setting and deleting group attributes, reporting the groupID, the
 * keys listed as errors, and a ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

import java.util.ArrayList;

/** Result of ZIM.setGroupAttributes and ZIM.deleteGroupAttributes. */
public interface ZIMGroupAttributesOperatedCallback {
    void onGroupAttributesOperated(String groupID, ArrayList<String> errorKeys, ZIMError errorInfo);
}
