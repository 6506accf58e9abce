package im.zego.zim_uniapp_sdk;

import com.alibaba.fastjson.JSONArray;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMFriendAddedCallback;
import im.zego.zim.callback.ZIMFriendApplicationSentCallback;
import im.zego.zim.callback.ZIMFriendsDeletedCallback;
import im.zego.zim.callback.ZIMFriendsRelationCheckedCallback;
import im.zego.zim.callback.ZIMGroupApplicationListQueriedCallback;
import im.zego.zim.callback.ZIMGroupBeInviteModeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupInviteApplicationAcceptedCallback;
import im.zego.zim.callback.ZIMGroupInviteApplicationRejectedCallback;
import im.zego.zim.callback.ZIMGroupInviteApplicationsSentCallback;
import im.zego.zim.callback.ZIMGroupInviteModeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupJoinApplicationAcceptedCallback;
import im.zego.zim.callback.ZIMGroupJoinApplicationRejectedCallback;
import im.zego.zim.callback.ZIMGroupJoinModeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMembersMutedCallback;
import im.zego.zim.callback.ZIMGroupMutedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFriendAddConfig;
import im.zego.zim.entity.ZIMFriendApplicationInfo;
import im.zego.zim.entity.ZIMFriendApplicationSendConfig;
import im.zego.zim.entity.ZIMFriendDeleteConfig;
import im.zego.zim.entity.ZIMFriendInfo;
import im.zego.zim.entity.ZIMFriendRelationCheckConfig;
import im.zego.zim.entity.ZIMFriendRelationInfo;
import im.zego.zim.entity.ZIMGroupApplicationInfo;
import im.zego.zim.entity.ZIMGroupApplicationListQueryConfig;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInviteApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationSendConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupMemberMuteConfig;
import im.zego.zim.entity.ZIMGroupMuteConfig;
import im.zego.zim.entity.ZIMGroupMuteInfo;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupBeInviteMode;
import im.zego.zim.enums.ZIMGroupInviteMode;
import im.zego.zim.enums.ZIMGroupJoinMode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

import com.alibaba.fastjson.JSONObject;

/**
 * Bridges uni-app JS calls to ZIM instances. Every method takes a JSON object carrying a "handle"
 * plus the call's arguments. It answers through exactly one of resolve or reject for each SDK
 * callback: resolve with a result object when the code is SUCCESS, otherwise reject with the
 * converted error.
 */
public class ZIMUniEngine extends UniModule {
    
    /**
     * Maps a JS-side handle to its ZIM instance. Every method below looks the handle up first. A
     * handle with no entry is rejected before any SDK call is made.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();


    /**
     * Sends group invite applications to several users. Even on SUCCESS, some users can fail
     * individually. Those failures come back in "errorUserList" on the resolve path, not through
     * reject, so JS callers must check that list.
     */
    public void sendGroupInviteApplications(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            // Returning here is required. Without it the SDK call below would run on a null engine
            // after reject has already fired.
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(
            jsObject.getJSONArray("userIDs"));
        String groupID = jsObject.getString("groupID");
        ZIMGroupInviteApplicationSendConfig config = ZIMUniConverter.oZIMGroupInviteApplicationSendConfig(
            jsObject.getJSONObject("config"));
        engine.sendGroupInviteApplications(userIDs, groupID, config, new ZIMGroupInviteApplicationsSentCallback() {

            @Override
            public void onGroupInviteApplicationsSent(String groupID, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Accepts one user's request to join a group. It resolves with the groupID and userID echoed
     * back by the SDK.
     */
    public void acceptGroupJoinApplication(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        String groupID = jsObject.getString("groupID");
        ZIMGroupJoinApplicationAcceptConfig config = ZIMUniConverter.oZIMGroupJoinApplicationAcceptConfig(
            jsObject.getJSONObject("config"));
        engine.acceptGroupJoinApplication(userID, groupID, config, new ZIMGroupJoinApplicationAcceptedCallback() {

            @Override
            public void onGroupJoinApplicationAccepted(String groupID, String userID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("userID", userID);
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Accepts an invitation into a group. Unlike the join path, it resolves with the full group
     * info, because the caller is the one joining.
     */
    public void acceptGroupInviteApplication(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        String groupID = jsObject.getString("groupID");
        ZIMGroupInviteApplicationAcceptConfig config = ZIMUniConverter.oZIMGroupInviteApplicationAcceptConfig(
            jsObject.getJSONObject("config"));
        engine.acceptGroupInviteApplication(userID, groupID, config, new ZIMGroupInviteApplicationAcceptedCallback() {

            @Override
            public void onGroupInviteApplicationAccepted(ZIMGroupFullInfo groupInfo, String inviter, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
                    // The SDK's "inviter" is exposed to JS as "inviterUserID". The JS side reads
                    // this key name, so it must not drift from the one used in
                    // rejectGroupInviteApplication.
                    callbackJsObject.put("inviterUserID", inviter);
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Rejects one user's join request. The resolve shape matches acceptGroupJoinApplication, so JS
     * can handle both the same way.
     */
    public void rejectGroupJoinApplication(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        String groupID = jsObject.getString("groupID");
        ZIMGroupJoinApplicationRejectConfig config = ZIMUniConverter.oZIMGroupJoinApplicationRejectConfig(
            jsObject.getJSONObject("config"));
        engine.rejectGroupJoinApplication(userID, groupID, config, new ZIMGroupJoinApplicationRejectedCallback() {

            @Override
            public void onGroupJoinApplicationRejected(String groupID, String userID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("userID", userID);
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Rejects an invitation into a group. It resolves with the groupID and the inviter's ID under
     * "inviterUserID".
     */
    public void rejectGroupInviteApplication(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        String groupID = jsObject.getString("groupID");
        ZIMGroupInviteApplicationRejectConfig config = ZIMUniConverter.oZIMGroupInviteApplicationRejectConfig(
            jsObject.getJSONObject("config"));
        engine.rejectGroupInviteApplication(userID, groupID, config, new ZIMGroupInviteApplicationRejectedCallback() {

            @Override
            public void onGroupInviteApplicationRejected(String groupID, String inviter, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("inviterUserID", inviter);
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Queries group applications using the converted config. nextFlag is forwarded to JS unchanged
     * alongside the converted list.
     */
    public void queryGroupApplicationList(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        ZIMGroupApplicationListQueryConfig config = ZIMUniConverter.oZIMGroupApplicationListQueryConfig(
            jsObject.getJSONObject("config"));
        engine.queryGroupApplicationList(config, new ZIMGroupApplicationListQueriedCallback() {

            @Override
            public void onGroupApplicationListQueried(ArrayList<ZIMGroupApplicationInfo> applicationList, int nextFlag, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("nextFlag", nextFlag);
                    callbackJsObject.put("applicationList", ZIMUniConverter.mZIMGroupApplicationInfoList(applicationList));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Sets how users may join the group. fastjson's getIntValue yields 0 when "mode" is absent or
     * null, so a missing mode is passed as value 0 rather than failing.
     */
    public void updateGroupJoinMode(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String groupID = jsObject.getString("groupID");
        ZIMGroupJoinMode mode = ZIMGroupJoinMode.getZIMGroupJoinMode(jsObject.getIntValue("mode"));
        engine.updateGroupJoinMode(mode, groupID, new ZIMGroupJoinModeUpdatedCallback() {

            @Override
            public void onGroupJoinModeUpdated(String groupID, ZIMGroupJoinMode mode, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    // The enum is sent back as its int value so JS receives the same numeric form
                    // it supplied.
                    callbackJsObject.put("mode", mode.value());
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Sets who may invite others into the group. A missing "mode" maps from 0, as in
     * updateGroupJoinMode.
     */
    public void updateGroupInviteMode(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String groupID = jsObject.getString("groupID");
        ZIMGroupInviteMode mode = ZIMGroupInviteMode.getZIMGroupInviteMode(jsObject.getIntValue("mode"));
        engine.updateGroupInviteMode(mode, groupID, new ZIMGroupInviteModeUpdatedCallback() {

            @Override
            public void onGroupInviteModeUpdated(String groupID, ZIMGroupInviteMode mode, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("mode", mode.value());
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Sets how members may be invited into the group. The int-to-enum round trip matches the other
     * two mode updaters.
     */
    public void updateGroupBeInviteMode(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String groupID = jsObject.getString("groupID");
        ZIMGroupBeInviteMode mode = ZIMGroupBeInviteMode.getZIMGroupBeInviteMode(jsObject.getIntValue("mode"));
        engine.updateGroupBeInviteMode(mode, groupID, new ZIMGroupBeInviteModeUpdatedCallback() {

            @Override
            public void onGroupBeInviteModeUpdated(String groupID, ZIMGroupBeInviteMode mode, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("mode", mode.value());
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Mutes or unmutes a whole group. fastjson's getBooleanValue returns false for a missing
     * "isMute", so omitting it sends an unmute request.
     */
    public void muteGroup(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        boolean isMute = jsObject.getBooleanValue("isMute");
        String groupID = jsObject.getString("groupID");
        ZIMGroupMuteConfig config = ZIMUniConverter.oZIMGroupMuteConfig(
            jsObject.getJSONObject("config"));
        engine.muteGroup(isMute, groupID, config, new ZIMGroupMutedCallback() {

            @Override
            public void onGroupMuted(String groupID, boolean isMute, ZIMGroupMuteInfo muteInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("isMute", isMute);
                    // The SDK's mute info is exposed under "muteGroupInfo", not "muteInfo". JS
                    // reads the result by this key.
                    callbackJsObject.put("muteGroupInfo", ZIMUniConverter.mZIMGroupMuteInfo(muteInfo));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Mutes or unmutes specific members. A missing "isMute" is read as false, so omitting it
     * requests an unmute. Per-user failures arrive in "errorUserList" even when the overall code
     * is SUCCESS.
     */
    public void muteGroupMembers(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        boolean isMute = jsObject.getBooleanValue("isMute");
        String groupID = jsObject.getString("groupID");
        com.alibaba.fastjson.JSONObject configObject = jsObject.getJSONObject("config");
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(
            jsObject.getJSONArray("userIDs"));
        ZIMGroupMemberMuteConfig config  = ZIMUniConverter.oZIMGroupMemberMuteConfig(configObject);
        engine.muteGroupMembers(isMute, userIDs, groupID, config, new ZIMGroupMembersMutedCallback() {

            @Override
            public void onGroupMembersMuted(String groupID, boolean isMute, int mutedDuration, ArrayList<String> mutedUserList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupID", groupID);
                    callbackJsObject.put("isMute", isMute);
                    callbackJsObject.put("duration", mutedDuration);
                    // The string list is put in as-is, and fastjson serializes it as a JSON array
                    // of IDs.
                    callbackJsObject.put("mutedUserIDs", mutedUserList);
                    callbackJsObject.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Adds a friend directly and resolves with the converted friend info.
     */
    public void addFriend(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        ZIMFriendAddConfig config = ZIMUniConverter.oZIMFriendAddConfig(jsObject.getJSONObject("config"));
        engine.addFriend(userID, config, new ZIMFriendAddedCallback() {

            @Override
            public void onFriendAddedCallback(ZIMFriendInfo friendInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("friendInfo", ZIMUniConverter.mZIMFriendInfo(friendInfo));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Sends a friend request rather than adding directly. It resolves with the converted
     * application info, not a friend record.
     */
    public void sendFriendApplication(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        ZIMFriendApplicationSendConfig config = ZIMUniConverter.oZIMFriendApplicationSendConfig(jsObject.getJSONObject("config"));
        engine.sendFriendApplication(userID, config, new ZIMFriendApplicationSentCallback() {

            @Override
            public void onFriendApplicationSentCallback(ZIMFriendApplicationInfo applicationInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("applicationInfo", ZIMUniConverter.mZIMFriendApplicationInfo(applicationInfo));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Deletes several friends in one call. Users that could not be removed are listed in
     * "errorUserList" on the resolve path. A SUCCESS code alone does not mean every ID was
     * deleted.
     */
    public void deleteFriends(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(
            jsObject.getJSONArray("userIDs"));
        ZIMFriendDeleteConfig config = ZIMUniConverter.oZIMFriendDeleteConfig(
            jsObject.getJSONObject("config"));
        engine.deleteFriends(userIDs, config, new ZIMFriendsDeletedCallback() {

            @Override
            public void onFriendsDeletedCallback(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Checks the relation with each listed user. It resolves with one converted entry per result
     * under "relationInfos", plus any per-user failures in "errorUserList".
     */
    public void checkFriendsRelation(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(
            jsObject.getJSONArray("userIDs"));
        ZIMFriendRelationCheckConfig config = ZIMUniConverter.oZIMFriendRelationCheckConfig(
            jsObject.getJSONObject("config"));
        engine.checkFriendsRelation(userIDs, config, new ZIMFriendsRelationCheckedCallback() {

            @Override
            public void onFriendsChecked(ArrayList<ZIMFriendRelationInfo> resultArray, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    // The relation list is converted element by element here, rather than through
                    // a list converter. The order of "relationInfos" follows the order the SDK
                    // returned.
                    JSONArray jsonArray = new JSONArray();
                    for (ZIMFriendRelationInfo element : resultArray) {
                        jsonArray.add(ZIMUniConverter.mZIMFriendRelationInfo(element));
                    }
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("relationInfos", jsonArray);
                    callbackJsObject.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

}
