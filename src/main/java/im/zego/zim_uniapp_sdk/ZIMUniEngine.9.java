package im.zego.zim_uniapp_sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMBlacklistCheckedCallback;
import im.zego.zim.callback.ZIMBlacklistQueriedCallback;
import im.zego.zim.callback.ZIMBlacklistUsersAddedCallback;
import im.zego.zim.callback.ZIMBlacklistUsersRemovedCallback;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMFriendAliasUpdatedCallback;
import im.zego.zim.callback.ZIMFriendApplicationAcceptedCallback;
import im.zego.zim.callback.ZIMFriendApplicationListQueriedCallback;
import im.zego.zim.callback.ZIMFriendApplicationRejectedCallback;
import im.zego.zim.callback.ZIMFriendAttributesUpdatedCallback;
import im.zego.zim.callback.ZIMFriendListQueriedCallback;
import im.zego.zim.callback.ZIMFriendsInfoQueriedCallback;
import im.zego.zim.callback.ZIMFriendsSearchedCallback;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFriendApplicationInfo;
import im.zego.zim.entity.ZIMFriendInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMErrorCode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridges the ZIM friend, blacklist and call-invitation calls to uni-app JS. Each method reads its
 * arguments from one JSONObject and settles the JS side through one of resolve or reject. It
 * resolves only when the SDK error code is SUCCESS and otherwise rejects with the result of
 * tranErrorInfo.
 */
public class ZIMUniEngine extends UniModule {
    /**
     * Maps the "handle" string sent from JS to its ZIM instance. Every method looks the handle up
     * first. When nothing is stored under it, the method rejects with noInstanceError and returns
     * without calling the SDK.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();

    public void updateFriendAlias(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // This SDK call takes the alias before the user ID. The other friend calls here take
        // userID first.
        zim.updateFriendAlias(params.getString("friendAlias"), params.getString("userID"), new ZIMFriendAliasUpdatedCallback() {
            @Override
            public void onFriendAliasUpdated(ZIMFriendInfo zimFriendInfo, ZIMError zimError) {
                // This check chooses between resolve and reject in every callback of this class. A
                // non-SUCCESS code sends only the translated error, and the other values the
                // callback received are dropped.
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfo", ZIMUniConverter.mZIMFriendInfo(zimFriendInfo));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void updateFriendAttributes(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // The JS attribute object is converted to a HashMap before the SDK call, and the user ID
        // is passed after it.
        zim.updateFriendAttributes(ZIMUniConverter.oJsonObjectToHashMap(params.getJSONObject("friendAttributes")), params.getString("userID"), new ZIMFriendAttributesUpdatedCallback() {
            @Override
            public void onFriendAttributesUpdated(ZIMFriendInfo zimFriendInfo, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfo", ZIMUniConverter.mZIMFriendInfo(zimFriendInfo));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void acceptFriendApplication(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // The application is identified by the applicant's userID, and the JS "config" object is
        // converted before the call. On success the new friend's info is resolved under
        // "friendInfo".
        zim.acceptFriendApplication(params.getString("userID"), ZIMUniConverter.oZIMFriendApplicationAcceptConfig(params.getJSONObject("config")), new ZIMFriendApplicationAcceptedCallback() {
            @Override
            public void onFriendApplicationAccepted(ZIMFriendInfo zimFriendInfo, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfo", ZIMUniConverter.mZIMFriendInfo(zimFriendInfo));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void rejectFriendApplication(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        zim.rejectFriendApplication(params.getString("userID"), ZIMUniConverter.oZIMFriendApplicationRejectConfig(params.getJSONObject("config")), new ZIMFriendApplicationRejectedCallback() {
            @Override
            public void onFriendApplicationRejected(ZIMUserInfo userInfo, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // A rejection reports the other user's info, not a friend entry, so the result
                    // key is "userInfo".
                    resultParams.put("userInfo", ZIMUniConverter.mZIMUserInfo(userInfo));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void queryFriendsInfo(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // The ID array is converted with oStringNotNullList, as the call methods also do. The
        // blacklist add and remove methods copy their arrays by hand instead.
        zim.queryFriendsInfo(ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs")), new ZIMFriendsInfoQueriedCallback() {
            @Override
            public void onFriendsInfoQueried(ArrayList<ZIMFriendInfo> friendInfos, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfos", ZIMUniConverter.mZIMFriendInfoList(friendInfos));
                    // Partial failures come back inside a resolved result. Users the SDK could not
                    // query are listed in errorUserList instead of causing a reject.
                    resultParams.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void queryFriendList(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        zim.queryFriendList(ZIMUniConverter.oZIMFriendListQueryConfig(params.getJSONObject("config")), new ZIMFriendListQueriedCallback() {
            @Override
            public void onFriendListQueried(ArrayList<ZIMFriendInfo> friendList, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendList", ZIMUniConverter.mZIMFriendInfoList(friendList));
                    // nextFlag is handed back to JS unchanged, next to the converted page of
                    // friends.
                    resultParams.put("nextFlag", nextFlag);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void queryFriendApplicationList(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        zim.queryFriendApplicationList(ZIMUniConverter.oZIMFriendApplicationListQueryConfig(params.getJSONObject("config")), new ZIMFriendApplicationListQueriedCallback() {
            @Override
            public void onFriendApplicationListQueried(ArrayList<ZIMFriendApplicationInfo> applicationList, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("applicationList", ZIMUniConverter.mZIMFriendApplicationInfoList(applicationList));
                    // nextFlag is handed back to JS unchanged, next to the converted page of
                    // applications.
                    resultParams.put("nextFlag", nextFlag);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void searchLocalFriends(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        zim.searchLocalFriends(ZIMUniConverter.oZIMFriendSearchConfig(params.getJSONObject("config")), new ZIMFriendsSearchedCallback() {
            @Override
            public void onFriendsSearched(ArrayList<ZIMFriendInfo> friendInfos, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfos", ZIMUniConverter.mZIMFriendInfoList(friendInfos));
                    // nextFlag is handed back to JS unchanged, next to the converted search
                    // results.
                    resultParams.put("nextFlag", nextFlag);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void addUsersToBlacklist(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        JSONArray userIDs = params.getJSONArray("userIDs");
        ArrayList<String> results = new ArrayList<>();

        // The double cast skips the generic check, so each element is cast to String only as the
        // loop reads it. The IDs are copied in array order, duplicates included.
        for (String userID : (Iterable<String>) (Iterable) userIDs) {
            results.add(userID);
        }
        zim.addUsersToBlacklist(results, new ZIMBlacklistUsersAddedCallback() {
            @Override
            public void onBlacklistUsersAdded(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // The SDK's error list goes into the result as it is returned. It does not
                    // pass through ZIMUniConverter, unlike the same type in queryFriendsInfo.
                    resultParams.put("errorUserList", errorUserList);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });

    }

    public void removeUsersFromBlacklist(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        JSONArray userIDs = params.getJSONArray("userIDs");
        ArrayList<String> results = new ArrayList<>();

        // The double cast skips the generic check, so each element is cast to String only as the
        // loop reads it. The IDs are copied in array order, duplicates included.
        for (String userID : (Iterable<String>) (Iterable) userIDs) {
            results.add(userID);
        }
        zim.removeUsersFromBlacklist(results, new ZIMBlacklistUsersRemovedCallback() {
            @Override
            public void onBlacklistUsersRemoved(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // The SDK's error list goes into the result as it is returned. It does not
                    // pass through ZIMUniConverter, unlike the same type in queryFriendsInfo.
                    resultParams.put("errorUserList", errorUserList);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });

    }

    public void queryBlacklist(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        zim.queryBlacklist(ZIMUniConverter.oZIMBlacklistQueryConfig(params.getJSONObject("config")), new ZIMBlacklistQueriedCallback() {
            @Override
            public void onBlacklistQueried(ArrayList<ZIMUserInfo> blacklist, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // Only the converted blacklist is sent back. The nextFlag the SDK reports is
                    // not put into the result, unlike in queryFriendList and the other list
                    // queries.
                    resultParams.put("blacklist", ZIMUniConverter.mZIMUserInfoList(blacklist));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void checkUserIsInBlacklist(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        zim.checkUserIsInBlacklist(params.getString("userID"),new ZIMBlacklistCheckedCallback() {
            @Override
            public void onBlacklistChecked(boolean isUserInBlacklist, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // The boolean is passed to JS as is, and only on SUCCESS. A failed check
                    // rejects rather than reporting false.
                    resultParams.put("isUserInBlacklist", isUserInBlacklist);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        } );
    }

    public void callInvite(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMCallInviteConfig zimCallInviteConfig = ZIMUniConverter.oZIMCallInviteConfig(params.getJSONObject("config"));
        zim.callInvite(ZIMUniConverter.oStringNotNullList(params.getJSONArray("invitees")),zimCallInviteConfig, new ZIMCallInvitationSentCallback() {
            @Override
            public void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo info, ZIMError zimError) {
                // On success the timeout and both failure lists are read from info. errorUserList
                // and errorInvitees go through different converters because they hold different
                // types.
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("callID", callID);
                    resultParams.put("timeout", info.timeout);
                    resultParams.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(info.errorUserList));
                    resultParams.put("errorInvitees", ZIMUniConverter.mZIMCallUserList(info.errorInvitees));
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void callCancel(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMCallCancelConfig zimCallCancelConfig = ZIMUniConverter.oZIMCallCancelConfig(params.getJSONObject("config"));
        // The invitee list comes before the call ID in this SDK call. callAccept and callReject
        // take only the call ID.
        zim.callCancel(ZIMUniConverter.oStringNotNullList(params.getJSONArray("invitees")), params.getString("callID"), zimCallCancelConfig, new ZIMCallCancelSentCallback() {
            @Override
            public void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("callID", callID);
                    // errorInvitees is a list of plain strings, so it is put into the result
                    // without conversion.
                    resultParams.put("errorInvitees", errorInvitees);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void callAccept(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMCallAcceptConfig zimCallAcceptConfig = ZIMUniConverter.oZIMCallAcceptConfig(params.getJSONObject("config"));
        zim.callAccept(params.getString("callID"), zimCallAcceptConfig, new ZIMCallAcceptanceSentCallback() {
            @Override
            public void onCallAcceptanceSent(String callID, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // The result carries only the call ID the SDK returns.
                    resultParams.put("callID", callID);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }

    public void callReject(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMCallRejectConfig zimCallRejectConfig = ZIMUniConverter.oZIMCallRejectConfig(params.getJSONObject("config"));
        zim.callReject(params.getString("callID"), zimCallRejectConfig, new ZIMCallRejectionSentCallback() {
            @Override
            public void onCallRejectionSent(String callID, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("callID", callID);
                    performUniModuleCallback(resolve, resultParams);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(zimError));
                }
            }
        });
    }


}
