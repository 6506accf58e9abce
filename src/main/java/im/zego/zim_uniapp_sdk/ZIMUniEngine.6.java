package im.zego.zim_uniapp_sdk;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMGroupCreatedCallback;
import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupLeftCallback;
import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.callback.ZIMRoomAllLeftCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomMemberAttributesListQueriedCallback;
import im.zego.zim.callback.ZIMRoomMembersAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomMembersAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomMembersQueriedCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesOperatedInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberInfo;
import im.zego.zim.enums.ZIMErrorCode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridges uni-app calls to ZIM instances held in engineMap and keyed by the string "handle". Every
 * method follows the same pattern: look up the instance, reject if it is absent, convert params,
 * call ZIM, and then settle exactly one of resolve or reject.
 */
public class ZIMUniEngine extends UniModule {
    // 0.save all of the instance of ZIM
    private final HashMap<String, ZIM> engineMap = new HashMap<>();

    // 1.query the number of users in the room
    public void queryRoomOnlineMemberCount(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        // If "handle" is missing, getString yields null, and get(null) returns null unless a null
        // key was stored, so the call ends up in the reject branch below.
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            // The early return matters. Without it the method would go on to call a null zim and
            // throw, and neither JS callback would fire.
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        zim.queryRoomOnlineMemberCount(roomID, new ZIMRoomOnlineMemberCountQueriedCallback() {
            @Override
            public void onRoomOnlineMemberCountQueried(String roomID, int count, ZIMError errorInfo) {
                // Only SUCCESS resolves; any other code rejects with the converted error. Each
                // call therefore fires one callback, never both.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    // This roomID is the callback's parameter, which shadows the method's local in
                    // the anonymous class. JS gets the room ID ZIM reports, not the one it sent.
                    query.put("roomID", roomID);
                    query.put("count", count);
                    performUniModuleCallback(resolve, query);
                } else {
                    // tranErrorInfo turns the ZIMError into the payload JS receives on reject.
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // 2.query all attributes of the room
    public void queryRoomAllAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        zim.queryRoomAllAttributes(roomID, new ZIMRoomAttributesQueriedCallback() {
            @Override
            public void onRoomAttributesQueried(String roomID, HashMap<String, String> roomAttributes, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    // The Java map cannot go to JS as is, so it is converted to a JSON object
                    // first.
                    query.put("roomAttributes", ZIMUniConverter.mHashMapToJSONObject(roomAttributes));
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // 3.set property information in the specified room
    public void setRoomAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        HashMap<String, String> roomAttributes
                = ZIMUniConverter.oJsonObjectToHashMap(params.getJSONObject("roomAttributes"));
        String roomID = params.getString("roomID");
        ZIMRoomAttributesSetConfig config = ZIMUniConverter
                .oZIMRoomAttributesSetConfig(params.getJSONObject("config"));
        // Argument order here is attributes, roomID, then config.
        zim.setRoomAttributes(roomAttributes, roomID, config, new ZIMRoomAttributesOperatedCallback() {
            @Override
            public void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    // Per-key failures come back inside the resolved result, not through reject. A
                    // caller has to check errorKeys even when the call resolves. The list is a
                    // plain string list, so it is put in without conversion.
                    query.put("errorKeys", errorKeys);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Deletes the listed keys from a room. This mirrors setRoomAttributes, including reporting
     * failed keys on resolve.
     */
    public void deleteRoomAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        ArrayList<String> keys = ZIMUniConverter.oStringNotNullList(params.getJSONArray("keys"));
        String roomID = params.getString("roomID");
        ZIMRoomAttributesDeleteConfig config = ZIMUniConverter
                .oZIMRoomAttributesDeleteConfig(params.getJSONObject("config"));
        zim.deleteRoomAttributes(keys, roomID, config, new ZIMRoomAttributesOperatedCallback() {
            @Override
            public void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    query.put("errorKeys", errorKeys);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Calls that open a batch on a room under the given config.
     */
    public void beginRoomAttributesBatchOperation(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        ZIMRoomAttributesBatchOperationConfig config = ZIMUniConverter
                .oZIMRoomAttributesBatchOperationConfig(params.getJSONObject("config"));
        // This ZIM call takes no callback, so nothing from ZIM decides the outcome here.
        zim.beginRoomAttributesBatchOperation(roomID, config);
        // Resolve fires as soon as the call returns, with a null payload. Reject is reached only
        // when the handle has no instance.
        performUniModuleCallback(resolve, null);
    }

    /**
     * Closes the batch for the room. Unlike begin, its result comes from ZIM through the callback.
     */
    public void endRoomAttributesBatchOperation(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        zim.endRoomAttributesBatchOperation(roomID, new ZIMRoomAttributesBatchOperatedCallback() {
            @Override
            public void onRoomAttributesBatchOperated(String roomID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Sets the same attribute map on every listed user in the room.
     */
    public void setRoomMembersAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        HashMap<String, String> attributes = ZIMUniConverter
                .oJsonObjectToHashMap(params.getJSONObject("attributes"));
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        String roomID = params.getString("roomID");
        ZIMRoomMemberAttributesSetConfig config = ZIMUniConverter
                .oZIMRoomMemberAttributesSetConfig(params.getJSONObject("config"));
        zim.setRoomMembersAttributes(attributes, userIDs, roomID, config,
                new ZIMRoomMembersAttributesOperatedCallback() {
            @Override
            public void onRoomMembersAttributesOperated(String roomID, ArrayList<ZIMRoomMemberAttributesOperatedInfo> infos, ArrayList<String> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    // Object lists go through ZIMUniConverter, while errorUserList holds plain
                    // strings and is put as is. A success can still carry users that failed.
                    query.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesOperatedInfoList(infos));
                    query.put("errorUserList", errorUserList);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Looks up the given users in the room. Users that could not be resolved are listed separately
     * on success.
     */
    public void queryRoomMembers(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        String roomID = params.getString("roomID");
        zim.queryRoomMembers(userIDs, roomID, new ZIMRoomMembersQueriedCallback() {
            @Override
            public void onRoomMembersQueried(String roomID, ArrayList<ZIMRoomMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    // The ZIM list named userList is exposed to JS under the key "memberList".
                    // Renaming the key would break callers that read memberList.
                    query.put("memberList", ZIMUniConverter.mZIMRoomMemberInfoList(userList));
                    query.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Returns the attributes of the given users in one room.
     */
    public void queryRoomMembersAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        String roomID = params.getString("roomID");
        zim.queryRoomMembersAttributes(userIDs, roomID, new ZIMRoomMembersAttributesQueriedCallback() {
            @Override
            public void onRoomMembersAttributesQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    query.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesInfoList(infos));
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Lists member attributes of a room using the query config.
     */
    public void queryRoomMemberAttributesList(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        ZIMRoomMemberAttributesQueryConfig config = ZIMUniConverter
                .oZIMRoomMemberAttributesQueryConfig(params.getJSONObject("config"));
        zim.queryRoomMemberAttributesList(roomID, config, new ZIMRoomMemberAttributesListQueriedCallback() {
            @Override
            public void onRoomMemberAttributesListQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, String nextFlag, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("roomID", roomID);
                    query.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesInfoList(infos));
                    // nextFlag goes back to JS unchanged. No paging is done here, so each call
                    // returns one result set.
                    query.put("nextFlag", nextFlag);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Needs only the handle. The result lists the IDs of the rooms that were left.
     */
    public void leaveAllRoom(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        zim.leaveAllRoom(new ZIMRoomAllLeftCallback() {
            @Override
            public void onRoomAllLeft(ArrayList<String> roomIDs, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    // roomIDs is a plain string list and is put without conversion.
                    query.put("roomIDs", roomIDs);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /** This part is about group chat */
    public void createGroup(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        // Inputs are converted before the call. The three converted values are passed to
        // createGroup in the order groupInfo, userIDs, config.
        ZIMGroupInfo groupInfo = ZIMUniConverter.oZIMGroupInfo(params.getJSONObject("groupInfo"));
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        ZIMGroupAdvancedConfig config = ZIMUniConverter.oZIMGroupAdvancedConfig(params.getJSONObject("config"));
        zim.createGroup(groupInfo, userIDs, config, new ZIMGroupCreatedCallback() {
            @Override
            public void onGroupCreated(ZIMGroupFullInfo groupInfo, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    // This groupInfo is the callback's ZIMGroupFullInfo, which shadows the local
                    // ZIMGroupInfo. JS receives the group as ZIM returns it, not the request.
                    query.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
                    query.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
                    // Users that could not be added are reported on resolve, so a resolved
                    // createGroup may still have an errorUserList.
                    query.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Joins by groupID. The resolved result holds the full group info, not just the ID.
     */
    public void joinGroup(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String groupID = params.getString("groupID");
        zim.joinGroup(groupID, new ZIMGroupJoinedCallback() {
            @Override
            public void onGroupJoined(ZIMGroupFullInfo groupInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * The resolved result only echoes the groupID from the callback.
     */
    public void leaveGroup(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String groupID = params.getString("groupID");
        zim.leaveGroup(groupID, new ZIMGroupLeftCallback() {
            @Override
            public void onGroupLeft(String groupID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("groupID", groupID);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Shaped like leaveGroup: the resolved result only echoes the groupID.
     */
    public void dismissGroup(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String groupID = params.getString("groupID");
        zim.dismissGroup(groupID, new ZIMGroupDismissedCallback() {
            @Override
            public void onGroupDismissed(String groupID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("groupID", groupID);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Needs only the handle. The whole list comes back in one result.
     */
    public void queryGroupList(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        zim.queryGroupList(new ZIMGroupListQueriedCallback() {
            @Override
            public void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("groupList", ZIMUniConverter.mZIMGroupList(groupList));
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void updateGroupNotice(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String groupNotice = params.getString("groupNotice");
        String groupID = params.getString("groupID");
        // Both leading arguments are Strings: the notice comes first, then groupID. Swapping them
        // would still compile.
        zim.updateGroupNotice(groupNotice, groupID, new ZIMGroupNoticeUpdatedCallback() {
            @Override
            public void onGroupNoticeUpdated(String groupID, String notice, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject query = new com.alibaba.fastjson.JSONObject();
                    query.put("groupID", groupID);
                    // ZIM's notice is returned under "groupNotice", the same key the caller used
                    // for input.
                    query.put("groupNotice", notice);
                    performUniModuleCallback(resolve, query);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

}
