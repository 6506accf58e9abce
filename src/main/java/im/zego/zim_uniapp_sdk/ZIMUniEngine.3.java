package im.zego.zim_uniapp_sdk;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationMarkSetCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationPinnedListQueriedCallback;
import im.zego.zim.callback.ZIMConversationPinnedStateUpdatedCallback;
import im.zego.zim.callback.ZIMConversationQueriedCallback;
import im.zego.zim.callback.ZIMConversationTotalUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMConversationTotalUnreadMessageCountQueriedCallback;
import im.zego.zim.callback.ZIMConversationUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMConversationsAllDeletedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMSubscribedUserStatusListQueriedCallback;
import im.zego.zim.callback.ZIMUsersStatusSubscribedCallback;
import im.zego.zim.callback.ZIMUsersStatusUnsubscribedCallback;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationBaseInfo;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMUserStatusSubscription;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

public class ZIMUniEngine extends UniModule {
    /**
     * Maps the "handle" string from the JS side to its ZIM instance. Every method below looks up
     * this key first, and an unknown or absent handle means no SDK call is made.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();

    /**
     * Per-user failures do not go to errorCallBack. They arrive in errorUserList of the success
     * payload whenever the overall call succeeds.
     */
    public void subscribeUsersStatus(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        // An unknown handle fails fast through errorCallBack with noInstanceError and returns
        // without touching the SDK. The same guard opens every method.
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }

        zim.subscribeUsersStatus(ZIMUniConverter.oStringNotNullList(options.getJSONArray("userIDs")),
                ZIMUniConverter.oZIMUserStatusSubscribeConfig(options.getJSONObject("config")),
                new ZIMUsersStatusSubscribedCallback() {
                    @Override
                    public void onUsersStatusSubscribed(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                        // Exactly one of the two JS callbacks fires for each SDK result: the
                        // success payload on SUCCESS, otherwise the converted error.
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }
                });
    }

    public void unsubscribeUsersStatus(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // As with subscribing, users the SDK could not unsubscribe are returned in errorUserList
        // on success, not as an error.
        zim.unsubscribeUsersStatus(ZIMUniConverter.oStringNotNullList(options.getJSONArray("userIDs")), new ZIMUsersStatusUnsubscribedCallback() {
            @Override
            public void onUsersStatusUnsubscribed(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void querySubscribedUserStatusList(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // A missing "config" is passed to the converter as null, and the converter alone decides
        // how that is handled.
        zim.querySubscribedUserStatusList(ZIMUniConverter.oZIMSubscribedUserStatusQueryConfig(options.getJSONObject("config")), new ZIMSubscribedUserStatusListQueriedCallback() {
            @Override
            public void onSubscribedUserStatusListQueried(ArrayList<ZIMUserStatusSubscription> userStatusSubscriptionList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("userStatusSubscriptionList", ZIMUniConverter.mZIMUserStatusSubscriptionList(userStatusSubscriptionList));
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryConversation(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // fastjson getIntValue yields 0 when "conversationType" is absent, so the SDK always
        // receives a converted type, never a null int.
        zim.queryConversation(options.getString("conversationID"),
                ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType")),
                new ZIMConversationQueriedCallback() {
            @Override
            public void onConversationQueried(ZIMConversation conversation, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("conversation", ZIMUniConverter.mZIMConversation(conversation));
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryConversationList(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // The "config" object is dereferenced directly, so callers must always supply it. Inside
        // it, getIntValue turns an absent "count" into 0.
        com.alibaba.fastjson.JSONObject configObject = options.getJSONObject("config");
        ZIMConversationQueryConfig config = new ZIMConversationQueryConfig();
        // nextConversation is the paging cursor. It is converted from JSON into a ZIMConversation
        // so the SDK can continue from that entry.
        config.nextConversation = ZIMUniConverter.oZIMConversation(configObject.getJSONObject("nextConversation"));
        config.count = configObject.getIntValue("count");
        zim.queryConversationList(config, ZIMUniConverter.oZIMConversationFilterOption(options.getJSONObject("option")), new ZIMConversationListQueriedCallback() {
            @Override
            public void onConversationListQueried(ArrayList<ZIMConversation> conversationList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("conversationList", ZIMUniConverter.mZIMConversationList(conversationList));
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Pinned conversations are paged with the same cursor and count shape as the full list.
     */
    public void queryConversationPinnedList(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // Built the same way as in queryConversationList, but the pinned list takes no filter
        // option.
        com.alibaba.fastjson.JSONObject configObject = options.getJSONObject("config");
        ZIMConversationQueryConfig config = new ZIMConversationQueryConfig();
        config.nextConversation = ZIMUniConverter.oZIMConversation(configObject.getJSONObject("nextConversation"));
        config.count = configObject.getIntValue("count");

        zim.queryConversationPinnedList(config, new ZIMConversationPinnedListQueriedCallback() {
            @Override
            public void onConversationPinnedListQueried(ArrayList<ZIMConversation> conversationList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("conversationList", ZIMUniConverter.mZIMConversationList(conversationList));
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryConversationTotalUnreadMessageCount(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // The query config comes straight from options.config through the converter, with no
        // defaults applied here.
        zim.queryConversationTotalUnreadMessageCount(ZIMUniConverter.oZIMConversationTotalUnreadMessageCountQueryConfig(options.getJSONObject("config")), new ZIMConversationTotalUnreadMessageCountQueriedCallback() {
            @Override
            public void onConversationTotalUnreadMessageCountQueried(int totalUnreadMessageCount, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    // The JS side reads this total under the key "unreadMessageCount", not a
                    // "total..." key.
                    object.put("unreadMessageCount", totalUnreadMessageCount);
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void deleteConversation(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }

        // The ID and type come from options. An absent conversationType becomes 0 through
        // getIntValue.
        zim.deleteConversation(options.getString("conversationID"),
                ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType")),
                ZIMUniConverter.oZIMConversationDeleteConfig(options.getJSONObject("config")), new ZIMConversationDeletedCallback() {
                    @Override
                    public void onConversationDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("conversationID", conversationID);
                            object.put("conversationType", conversationType.value());
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }
                });
    }

    public void deleteAllConversations(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // The same delete-config converter as single deletion is used, applied to every
        // conversation.
        zim.deleteAllConversations(ZIMUniConverter.oZIMConversationDeleteConfig(options.getJSONObject("config")), new ZIMConversationsAllDeletedCallback() {
            @Override
            public void onConversationsAllDeleted(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    // There is no result data, so success is signalled with a null payload.
                    performUniModuleCallback(successCallBack,null);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void setConversationNotificationStatus(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }

        // The status int is converted to the SDK enum first. An absent "status" is read as 0.
        zim.setConversationNotificationStatus(
                ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(options.getIntValue("status")),
                options.getString("conversationID"), ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType")), new ZIMConversationNotificationStatusSetCallback() {
                    @Override
                    public void onConversationNotificationStatusSet(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("conversationID", conversationID);
                            object.put("conversationType", conversationType.value());
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }
                });
    }

    public void updateConversationPinnedState(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        zim.updateConversationPinnedState(
                options.getBooleanValue("isPinned"),
                options.getString("conversationID"),
                ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType")),
                new ZIMConversationPinnedStateUpdatedCallback() {
                    @Override
                    public void onConversationPinnedStateUpdated(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("conversationID", conversationID);
                            object.put("conversationType", conversationType.value());
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }
                });
    }

    public void setConversationMark(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // Converted before the SDK call. Entries the SDK could not mark come back in
        // failedConversationInfos on success, not through errorCallBack.
        ArrayList<ZIMConversationBaseInfo> conversationInfos = ZIMUniConverter.oZIMConversationBaseInfoList(options.getJSONArray("conversationInfos"));
        // Unlike the integer fields elsewhere here, markType is read with getInteger, so an absent
        // key gives null rather than 0.
        zim.setConversationMark(options.getInteger("markType"), options.getBooleanValue("enable"), conversationInfos, new ZIMConversationMarkSetCallback() {
            @Override
            public void onConversationMarkSet(ArrayList<ZIMConversationBaseInfo> failedConversationInfos, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("failedConversationInfos", ZIMUniConverter.mZIMConversationBaseInfoList(failedConversationInfos));
                    performUniModuleCallback(successCallBack,object);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void clearConversationUnreadMessageCount(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }

        // An absent conversationType becomes 0, as with the other conversation calls.
        zim.clearConversationUnreadMessageCount(options.getString("conversationID"),
                ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType")),
                new ZIMConversationUnreadMessageCountClearedCallback() {
                    @Override
                    public void onConversationUnreadMessageCountCleared(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("conversationID", conversationID);
                            object.put("conversationType", conversationType.value());
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }
                });
    }

    public void clearConversationTotalUnreadMessageCount(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // Takes no options beyond the handle and acts on all conversations of this instance.
        zim.clearConversationTotalUnreadMessageCount(new ZIMConversationTotalUnreadMessageCountClearedCallback() {
            @Override
            public void onConversationTotalUnreadMessageCountCleared(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    // Like deleteAllConversations, success carries a null payload.
                    performUniModuleCallback(successCallBack,null);
                } else {
                    performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void sendMessage(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // The message, target and config are all converted before the SDK call. The config JSON is
        // handed to the converter as-is, even when absent.
        ZIMMessage message = ZIMUniConverter.oZIMMessage(options.getJSONObject("message"));
        String conversationID = options.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType"));
        com.alibaba.fastjson.JSONObject configObject = options.getJSONObject("config");
        // Read before sending so the anonymous callback can capture it. It is the key that routes
        // onMessageAttached to the right listener on the JS side, separate from the one-shot
        // success and error callbacks.
        String messageAttachedHandle = options.getString("messageAttachedHandle");
        zim.sendMessage(message, conversationID,
                conversationType,
                ZIMUniConverter.oZIMMessageSendConfig(configObject),
                new ZIMMessageSentCallback() {
                    @Override
                    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            // The SDK passes back its own message object, which may differ from
                            // the one sent. That returned object is what gets converted for JS.
                            object.put("message", ZIMUniConverter.mZIMMessage(message));
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }

                    // Goes through sendMessageAttachEvent rather than successCallBack, so the
                    // attach notification never takes the place of the final onMessageSent result
                    // for this call.
                    @Override
                    public void onMessageAttached(ZIMMessage message) {
                        sendMessageAttachEvent(messageAttachedHandle, ZIMUniConverter.mZIMMessage(message));
                    }
                });
    }
}
