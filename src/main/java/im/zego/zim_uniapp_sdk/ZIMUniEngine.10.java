package im.zego.zim_uniapp_sdk;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCallEndSentCallback;
import im.zego.zim.callback.ZIMCallInvitationListQueriedCallback;
import im.zego.zim.callback.ZIMCallJoinSentCallback;
import im.zego.zim.callback.ZIMCallQuitSentCallback;
import im.zego.zim.callback.ZIMCallingInvitationSentCallback;
import im.zego.zim.callback.ZIMConversationsSearchedCallback;
import im.zego.zim.callback.ZIMFileCacheClearedCallback;
import im.zego.zim.callback.ZIMFileCacheQueriedCallback;
import im.zego.zim.callback.ZIMGroupMembersSearchedCallback;
import im.zego.zim.callback.ZIMGroupsSearchedCallback;
import im.zego.zim.callback.ZIMMessageExportedCallback;
import im.zego.zim.callback.ZIMMessageImportedCallback;
import im.zego.zim.callback.ZIMMessagesGlobalSearchedCallback;
import im.zego.zim.callback.ZIMMessagesSearchedCallback;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallJoinConfig;
import im.zego.zim.entity.ZIMCallJoinSentInfo;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallQuitSentInfo;
import im.zego.zim.entity.ZIMCallingInvitationSentInfo;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMConversationSearchInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFileCacheClearConfig;
import im.zego.zim.entity.ZIMFileCacheInfo;
import im.zego.zim.entity.ZIMFileCacheQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageExportConfig;
import im.zego.zim.entity.ZIMMessageImportConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uni-app module that forwards JS calls to ZIM SDK instances. Every method has the same shape:
 * look up the instance by the "handle" param, convert the other params into SDK config objects,
 * call the SDK, then settle the JS side with resolve when the SDK reports ZIMErrorCode.SUCCESS or
 * with reject carrying tranErrorInfo otherwise.
 */
public class ZIMUniEngine extends UniModule {

    /**
     * Instances keyed by the handle string that JS passes with every call. This class only reads
     * the map, so a handle with no entry makes every method reject before the SDK is touched.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();

    /**
     * Leaves a call. On success the result carries the callID plus createTime, acceptTime and
     * quitTime, copied from the SDK info as reported.
     */
    public void callQuit(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        // An unknown or absent handle rejects at once with noInstanceError. No SDK call is made
        // and resolve is never invoked.
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallQuitConfig job = ZIMUniConverter.oZIMCallQuitConfig(params.getJSONObject("config"));
            zim.callQuit(params.getString("callID"), job, new ZIMCallQuitSentCallback() {
                @Override
                public void onCallQuitSent(String callID, ZIMCallQuitSentInfo info, ZIMError errorInfo) {
                    // ZIMErrorCode is an enum, so the identity comparison is exact. errorInfo is
                    // dereferenced with no null check, so this relies on the SDK always passing
                    // it. info is read only on the success branch.
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("callID", callID);
                        res.put("createTime", info.createTime);
                        res.put("acceptTime", info.acceptTime);
                        res.put("quitTime", info.quitTime);
                        performUniModuleCallback(resolve, res);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Ends a call. Same flow as callQuit, but the result reports endTime where callQuit reports
     * quitTime.
     */
    public void callEnd(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallEndConfig job = ZIMUniConverter.oZIMCallEndConfig(params.getJSONObject("config"));
            zim.callEnd(params.getString("callID"), job, new ZIMCallEndSentCallback() {
                @Override
                public void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("callID", callID);
                        res.put("createTime", info.createTime);
                        res.put("acceptTime", info.acceptTime);
                        res.put("endTime", info.endTime);
                        performUniModuleCallback(resolve, res);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Joins a call. Besides the timestamps, the result passes extendedData through as received and
     * converts callUserList with mZIMCallUserList.
     */
    public void callJoin(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallJoinConfig job = ZIMUniConverter.oZIMCallJoinConfig(params.getJSONObject("config"));
            zim.callJoin(params.getString("callID"), job, new ZIMCallJoinSentCallback() {
                @Override
                public void onCallJoinSent(String callID, ZIMCallJoinSentInfo info, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("callID", callID);
                        res.put("createTime", info.createTime);
                        res.put("joinTime", info.joinTime);
                        res.put("extendedData", info.extendedData);
                        res.put("callUserList", ZIMUniConverter.mZIMCallUserList(info.callUserList));
                        performUniModuleCallback(resolve, res);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    public void callingInvite(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallingInviteConfig job = ZIMUniConverter.oZIMCallingInviteConfig(params.getJSONObject("config"));
            // This callID goes to the SDK. The result uses the callID argument of the callback,
            // which shadows this local, so JS sees the value the SDK hands back.
            String callID = params.getString("callID");
            // Invitees come from the "invitees" JSON array through oStringNotNullList.
            zim.callingInvite(ZIMUniConverter.oStringNotNullList(params.getJSONArray("invitees")),
                    callID, job, new ZIMCallingInvitationSentCallback() {
                        @Override
                        public void onCallingInvitationSent(String callID, ZIMCallingInvitationSentInfo info, ZIMError errorInfo) {
                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                JSONObject res = new JSONObject();
                                res.put("callID", callID);
                                res.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(info.errorUserList));
                                performUniModuleCallback(resolve, res);
                            } else {
                                performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                            }
                        }
                    });
        }
    }

    /**
     * Queries call invitations. nextFlag is a long here but an int in the local search methods
     * below. Either way it is put into the result unchanged.
     */
    public void queryCallInvitationList(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallInvitationQueryConfig job = ZIMUniConverter.oZIMCallInvitationQueryConfig(params.getJSONObject("config"));
            zim.queryCallInvitationList(job, new ZIMCallInvitationListQueriedCallback() {
                @Override
                public void onCallInvitationListQueried(ArrayList<ZIMCallInfo> callList, long nextFlag, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("nextFlag", nextFlag);
                        res.put("callList", ZIMUniConverter.mZIMCallInfoList(callList));
                        performUniModuleCallback(resolve, res);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Searches local conversations. The result carries the converted list and the int nextFlag
     * exactly as the SDK returns them.
     */
    public void searchLocalConversations(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMConversationSearchConfig job = ZIMUniConverter.oZIMConversationSearchConfig(params.getJSONObject("config"));
            zim.searchLocalConversations(job, new ZIMConversationsSearchedCallback() {
                @Override
                public void onConversationsSearched(ArrayList<ZIMConversationSearchInfo> conversationSearchInfoList, int nextFlag, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("conversationSearchInfoList", ZIMUniConverter.mZIMConversationSearchInfoList(conversationSearchInfoList));
                        res.put("nextFlag", nextFlag);
                        performUniModuleCallback(resolve, res);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Global local message search. nextMessage is converted separately from messageList and sits
     * beside it in the result.
     */
    public void searchGlobalLocalMessages(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMMessageSearchConfig job = ZIMUniConverter.oZIMMessageSearchConfig(params.getJSONObject("config"));
            zim.searchGlobalLocalMessages(job, new ZIMMessagesGlobalSearchedCallback() {
                @Override
                public void onMessagesGlobalSearched(ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo) {
                    if(errorInfo.code == ZIMErrorCode.SUCCESS){
                        JSONObject res = new JSONObject();
                        res.put("nextMessage", ZIMUniConverter.mZIMMessage(nextMessage));
                        res.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
                        performUniModuleCallback(resolve, res);
                    }
                    else{
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    public void searchLocalMessages(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMMessageSearchConfig job = ZIMUniConverter.oZIMMessageSearchConfig(params.getJSONObject("config"));
            // fastjson's getIntValue yields 0 when "conversationType" is absent, so a missing type
            // is looked up as getZIMConversationType(0) and does not fail here. The result
            // converts the type back with value(), so JS receives the same numeric form it sent.
            zim.searchLocalMessages(params.getString("conversationID"), ZIMConversationType.getZIMConversationType(params.getIntValue("conversationType")),
                    job, new ZIMMessagesSearchedCallback() {
                        @Override
                        public void onMessagesSearched(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo) {
                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                JSONObject res = new JSONObject();
                                // Echoes the conversation the SDK reports, so JS can match the
                                // result to its request.
                                res.put("conversationID", conversationID);
                                res.put("conversationType", conversationType.value());
                                res.put("nextMessage", ZIMUniConverter.mZIMMessage(nextMessage));
                                res.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
                                performUniModuleCallback(resolve, res);
                            } else {
                                performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                            }
                        }
                    });
        }
    }

    /**
     * Searches local groups. nextFlag and the converted groupSearchInfoList go back to JS
     * unchanged.
     */
    public void searchLocalGroups(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMGroupSearchConfig job = ZIMUniConverter.oZIMGroupSearchConfig(params.getJSONObject("config"));
            zim.searchLocalGroups(job, new ZIMGroupsSearchedCallback() {
                @Override
                public void onGroupsSearched(ArrayList<ZIMGroupSearchInfo> groupSearchInfoList, int nextFlag, ZIMError errorInfo) {
                    if(errorInfo.code == ZIMErrorCode.SUCCESS){
                        JSONObject res = new JSONObject();
                        res.put("nextFlag", nextFlag);
                        res.put("groupSearchInfoList", ZIMUniConverter.mZIMGroupSearchInfoList(groupSearchInfoList));
                        performUniModuleCallback(resolve, res);
                    }
                    else{
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Searches members of one group, identified by "groupID". The result echoes the groupID the
     * SDK reports, along with nextFlag and the converted userList.
     */
    public void searchLocalGroupMembers(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMGroupMemberSearchConfig job = ZIMUniConverter.oZIMGroupMemberSearchConfig(params.getJSONObject("config"));
            zim.searchLocalGroupMembers(params.getString("groupID"), job, new ZIMGroupMembersSearchedCallback() {
                @Override
                public void onGroupMembersSearched(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("groupID", groupID);
                        res.put("nextFlag", nextFlag);
                        res.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
                        performUniModuleCallback(resolve, res);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    public void exportLocalMessages(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            String folderPath = params.getString("folderPath");
            // The config is bound with fastjson's JSON.toJavaObject, which matches JSON keys to
            // ZIMMessageExportConfig properties by name. Other methods use ZIMUniConverter
            // instead, so key naming rules differ here.
            ZIMMessageExportConfig job = JSON.toJavaObject(params.getJSONObject("config"), ZIMMessageExportConfig.class);
            // Progress is sent as events, not through resolve or reject. Each event is tagged with
            // this handle so JS can route it to the export that started it.
            String progressHandle = params.getString("progressHandle");
            zim.exportLocalMessages(folderPath, job, new ZIMMessageExportedCallback() {
                @Override
                public void onMessageExportingProgress(long current, long total) {
                    // May fire any number of times before onMessageExported. The values are
                    // forwarded as the SDK reports them.
                    sendProgressEvent("messageExportingProgress", progressHandle, current, total);
                }

                @Override
                public void onMessageExported(ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        // Export has no payload, so resolve gets null.
                        performUniModuleCallback(resolve, null);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    public void importLocalMessages(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            String folderPath = params.getString("folderPath");
            // Bound by field name with JSON.toJavaObject, the same way as the export config.
            ZIMMessageImportConfig job = JSON.toJavaObject(params.getJSONObject("config"), ZIMMessageImportConfig.class);
            // Tags import progress events so JS can tell this import apart from other transfers.
            String progressHandle = params.getString("progressHandle");
            zim.importLocalMessages(folderPath, job, new ZIMMessageImportedCallback() {
                @Override
                public void onMessageImportingProgress(long current, long total) {
                    sendProgressEvent("messageImportingProgress", progressHandle, current, total);
                }

                @Override
                public void onMessageImported(ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        // Import has no payload, so resolve gets null.
                        performUniModuleCallback(resolve, null);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Queries the local file cache. The result nests the converted info under "fileCacheInfo" and
     * adds no other fields.
     */
    public void queryLocalFileCache(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMFileCacheQueryConfig job = ZIMUniConverter.oZIMFileCacheQueryConfig(params.getJSONObject("config"));
            zim.queryLocalFileCache(job, new ZIMFileCacheQueriedCallback() {
                @Override
                public void onFileCacheQueried(ZIMFileCacheInfo fileCacheInfo, ZIMError errorInfo) {
                    if(errorInfo.code == ZIMErrorCode.SUCCESS){
                        JSONObject res = new JSONObject();
                        res.put("fileCacheInfo", ZIMUniConverter.mZIMFileCacheInfo(fileCacheInfo));
                        performUniModuleCallback(resolve, res);
                    }
                    else{
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    /**
     * Clears the local file cache. Success carries no payload and resolves with null.
     */
    public void clearLocalFileCache(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMFileCacheClearConfig job = ZIMUniConverter.oZIMFileCacheClearConfig(params.getJSONObject("config"));
            zim.clearLocalFileCache(job, new ZIMFileCacheClearedCallback() {
                @Override
                public void onFileCacheCleared(ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        performUniModuleCallback(resolve, null);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }
}
