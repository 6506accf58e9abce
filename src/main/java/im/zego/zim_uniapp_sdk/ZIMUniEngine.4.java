package im.zego.zim_uniapp_sdk;

import com.alibaba.fastjson.JSONArray;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMConversationDraftSetCallback;
import im.zego.zim.callback.ZIMConversationMessageReceiptReadSentCallback;
import im.zego.zim.callback.ZIMConversationMessagesAllDeletedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageInsertedCallback;
import im.zego.zim.callback.ZIMMessageLocalExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsReadSentCallback;
import im.zego.zim.callback.ZIMMessageRepliedListQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentFullCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageRepliedListQueryConfig;
import im.zego.zim.entity.ZIMMessageRootRepliedInfo;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridge between uni-app JS calls and ZIM instances. Each method picks an instance by info's
 * "handle", converts the remaining fields, and settles the JS call through exactly one of resolve
 * or reject. It settles either at once or later from the SDK callback.
 */
public class ZIMUniEngine extends UniModule {
    // 记录当前 handle 对应的实例
    private final HashMap<String, ZIM> engineMap = new HashMap<>();


    /**
     * Stores localExtendedData on the given message. It resolves with the message as returned by
     * the SDK, so JS receives the updated copy.
     */
    public void updateMessageLocalExtendedData(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {

        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        // An unknown handle ends the call here. Nothing reaches the SDK and resolve is never
        // called.
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String localExtendedData = info.getString("localExtendedData");
        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));

        current.updateMessageLocalExtendedData(localExtendedData, message, new ZIMMessageLocalExtendedDataUpdatedCallback() {
            @Override
            public void onMessageExtendedDataUpdated(ZIMMessage message, ZIMError errorInfo) {

                // Only SUCCESS resolves. Every other code goes to JS through tranErrorInfo, so
                // callers see a single rejection path.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("message", ZIMUniConverter.mZIMMessage(message));

                    performUniModuleCallback(resolve, resultData);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }


    /**
     * Sends a media message and settles once. Before that it may also emit any number of upload
     * progress events and an attach event, each routed to JS by its own handle.
     */
    public void sendMediaMessage(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {

        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));
        String toConversationID = info.getString("toConversationID");
        // getIntValue yields 0 when "conversationType" is absent, so a missing field maps to
        // whatever type 0 converts to instead of failing. The same holds in every method that
        // reads this key.
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));
        ZIMMessageSendConfig config = ZIMUniConverter.oZIMMessageSendConfig(info.getJSONObject("config"));
        // Both handles are read now and captured by the callback. Progress and attach events can
        // still reach the JS listener for this call after the method has returned.
        String progressHandle = info.getString("progressHandle");
        String messageAttachedHandle = info.getString("messageAttachedHandle");

        // The converted message must be a ZIMMediaMessage. Any other subtype throws
        // ClassCastException here, before the SDK is called, so neither resolve nor reject runs
        // and the JS call is never settled.
        current.sendMediaMessage((ZIMMediaMessage) message, toConversationID, conversationType, config, new ZIMMediaMessageSentCallback() {
            @Override
            public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("message", ZIMUniConverter.mZIMMessage(message));

                    performUniModuleCallback(resolve, resultData);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }

            @Override
            public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                // Can fire many times before onMessageSent. Both sizes are forwarded so JS can
                // derive the fraction, e.g. 256000 of 1024000 bytes is 25%.
                sendProgressEvent("mediaUploadingProgress", progressHandle, ZIMUniConverter.mZIMMessage(message), currentFileSize, totalFileSize);
            }

            @Override
            public void onMessageAttached(ZIMMediaMessage message) {
                // Separate from resolve, so JS may see the message here before the call settles.
                sendMessageAttachEvent(messageAttachedHandle, ZIMUniConverter.mZIMMessage(message));
            }
        });
    }

    /**
     * Deletes the listed messages from one conversation. It resolves with the conversation ID and
     * numeric type taken from the SDK callback, not from info.
     */
    public void deleteMessages(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // messageList must be present and hold only JSON objects. A missing array throws
        // NullPointerException and a non-object element throws ClassCastException, both before the
        // SDK call. An empty array is passed on as an empty list.
        JSONArray messageList = info.getJSONArray("messageList");

        ArrayList<ZIMMessage> tempMessageList = new ArrayList<>();
        Object[] messageListObj = messageList.toArray();
        for (Object element : messageListObj) {
            ZIMMessage message = ZIMUniConverter.oZIMMessage((com.alibaba.fastjson.JSONObject) element);
            tempMessageList.add(message);
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));
        ZIMMessageDeleteConfig config = ZIMUniConverter.oZIMMessageDeleteConfig(info.getJSONObject("config"));

        current.deleteMessages(tempMessageList, conversationID, conversationType, config, new ZIMMessageDeletedCallback() {
            @Override
            public void onMessageDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());

                    performUniModuleCallback(resolve, resultData);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Like deleteMessages but covers every message in one conversation, so no message list is
     * read.
     */
    public void deleteAllMessage(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));
        ZIMMessageDeleteConfig config = ZIMUniConverter.oZIMMessageDeleteConfig(info.getJSONObject("config"));

        current.deleteAllMessage(conversationID, conversationType, config, new ZIMMessageDeletedCallback() {
            @Override
            public void onMessageDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());
                    performUniModuleCallback(resolve, resultData);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Covers all conversations of this instance. On success it resolves with an empty object,
     * because the SDK callback carries only the error.
     */
    public void deleteAllConversationMessages(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMMessageDeleteConfig config = ZIMUniConverter.oZIMMessageDeleteConfig(info.getJSONObject("config"));
        current.deleteAllConversationMessages(config, new ZIMConversationMessagesAllDeletedCallback() {
            @Override
            public void onConversationMessagesAllDeleted(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    performUniModuleCallback(resolve, resultData);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Saves draft for one conversation and resolves with the conversation ID and type the SDK
     * reports.
     */
    public void setConversationDraft(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String draft = info.getString("draft");
        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        current.setConversationDraft(draft, conversationID, conversationType, new ZIMConversationDraftSetCallback() {
            @Override
            public void onConversationDraftSet(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());

                    performUniModuleCallback(resolve, resultData);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Replies to toOriginalMessage with the same callback shape as sendMediaMessage. Here the
     * progress handle is read from the key "mediaUploadingProgressHandle", not "progressHandle".
     */
    public void replyMessage(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));
        ZIMMessage toOriginalMessage = ZIMUniConverter.oZIMMessage(info.getJSONObject("toOriginalMessage"));
        ZIMMessageSendConfig config = ZIMUniConverter.oZIMMessageSendConfig(info.getJSONObject("config"));
        String mediaUploadingProgressHandle = info.getString("mediaUploadingProgressHandle");
        String messageAttachedHandle = info.getString("messageAttachedHandle");

        current.replyMessage(message, toOriginalMessage, config, new ZIMMessageSentFullCallback() {
            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("message", ZIMUniConverter.mZIMMessage(message));

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }

            @Override
            public void onMediaUploadingProgress(ZIMMessage message, long currentFileSize, long totalFileSize) {
                // Uses the same "mediaUploadingProgress" event name as sendMediaMessage; only the
                // handle tells the two apart.
                sendProgressEvent("mediaUploadingProgress", mediaUploadingProgressHandle, ZIMUniConverter.mZIMMessage(message), currentFileSize, totalFileSize);
            }

            @Override
            public void onMessageAttached(ZIMMessage message) {
                sendMessageAttachEvent(messageAttachedHandle, ZIMUniConverter.mZIMMessage(message));
            }
        });
    }

    /**
     * Lists replies under message. On success nextFlag, rootRepliedInfo and the converted list are
     * resolved together; nextFlag is passed as a plain number.
     */
    public void queryMessageRepliedList(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));
        ZIMMessageRepliedListQueryConfig config = ZIMUniConverter.oZIMMessageRepliedListQueryConfig(info.getJSONObject("config"));

        current.queryMessageRepliedList(message, config, new ZIMMessageRepliedListQueriedCallback() {
            @Override
            public void onMessageRepliedListQueried(ArrayList<ZIMMessage> messageList, long nextFlag, ZIMMessageRootRepliedInfo rootRepliedInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("nextFlag", nextFlag);
                    resultData.put("rootRepliedInfo", ZIMUniConverter.mZIMMessageRootRepliedInfo(rootRepliedInfo));
                    resultData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Pages through a conversation's history using nextMessage, count and reverse from config.
     */
    public void queryHistoryMessage(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        // This config is required. It is read field by field rather than through a converter, so a
        // missing "config" object throws NullPointerException. A missing count or reverse becomes
        // 0 or false through getIntValue and getBooleanValue.
        com.alibaba.fastjson.JSONObject configJson = info.getJSONObject("config");
        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.nextMessage = ZIMUniConverter.oZIMMessage(configJson.getJSONObject("nextMessage"));
        config.count = configJson.getIntValue("count");
        config.reverse = configJson.getBooleanValue("reverse");

        current.queryHistoryMessage(conversationID, conversationType, config, new ZIMMessageQueriedCallback() {
            @Override
            public void onMessageQueried(String conversationID, ZIMConversationType queriedConversationType, ArrayList<ZIMMessage> messageList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    // the requested conversation type is reported back
                    resultData.put("conversationType", conversationType.value());
                    resultData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryMessages(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        JSONArray messageSeqs = info.getJSONArray("messageSeqs");
        // Sequence numbers are handed to the SDK as Long values in array order.
        ArrayList<Long> seqArr = ZIMUniConverter.oLongNotNullList(messageSeqs);
        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        current.queryMessages(seqArr, conversationID, conversationType, new ZIMMessageQueriedCallback() {
            @Override
            public void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMError errorInfo) {

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());
                    resultData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Inserts message into local storage for conversationID, attributed to senderUserID, and
     * resolves with the stored message.
     */
    public void insertMessageToLocalDB(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));
        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));
        String senderUserID = info.getString("senderUserID");

        current.insertMessageToLocalDB(message, conversationID, conversationType, senderUserID, new ZIMMessageInsertedCallback() {
            @Override
            public void onMessageInserted(ZIMMessage message, ZIMError errorInfo) {

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("message", ZIMUniConverter.mZIMMessage(message));

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Marks a whole conversation read in one call, unlike sendMessageReceiptsRead, which acts on
     * listed messages.
     */
    public void sendConversationMessageReceiptRead(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {

        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        current.sendConversationMessageReceiptRead(conversationID, conversationType, new ZIMConversationMessageReceiptReadSentCallback() {
            @Override
            public void onConversationMessageReceiptReadSent(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    /**
     * Sends read receipts for the listed messages. A SUCCESS result can still carry per-message
     * failures, which are returned in errorMessageIDs rather than rejecting.
     */
    public void sendMessageReceiptsRead(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        //这里需要转成数组
        JSONArray messageList = info.getJSONArray("messageList");
        ArrayList<ZIMMessage> tempMessageList = new ArrayList<>();
        // Same input rules as deleteMessages: the array must exist and every element must be a
        // JSON object.
        Object[] messageArr = messageList.toArray();
        for (Object element : messageArr) {
            ZIMMessage message = ZIMUniConverter.oZIMMessage((com.alibaba.fastjson.JSONObject) element);
            tempMessageList.add(message);
        }
        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        current.sendMessageReceiptsRead(tempMessageList, conversationID, conversationType, new ZIMMessageReceiptsReadSentCallback() {
            @Override
            public void onMessageReceiptsReadSent(String conversationID, ZIMConversationType conversationType, ArrayList<Long> errorMessageList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());

                    ArrayList<String> tempErrorMessageList = new ArrayList<>();
                    for (Long element : errorMessageList) {
                        // IDs go to JS as decimal strings because JS numbers stop being exact
                        // above 2^53. For example, 9007199254740993 would arrive as
                        // 9007199254740992 if sent as a number.
                        tempErrorMessageList.add(String.valueOf(element.longValue()));
                    }
                    resultData.put("errorMessageIDs", tempErrorMessageList);

                    performUniModuleCallback(resolve, resultData);

                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

}
