package im.zego.zim_uniapp_sdk;

import com.alibaba.fastjson.JSONArray;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCombineMessageDetailQueriedCallback;
import im.zego.zim.callback.ZIMGroupMessageReceiptMemberListQueriedCallback;
import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.callback.ZIMMessageReactionAddedCallback;
import im.zego.zim.callback.ZIMMessageReactionDeletedCallback;
import im.zego.zim.callback.ZIMMessageReactionUserListQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsInfoQueriedCallback;
import im.zego.zim.callback.ZIMMessageRevokedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMRoomSwitchedCallback;
import im.zego.zim.entity.ZIMCombineMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMediaFileType;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridges uni-app JS calls to ZIM instances. Every method follows the same contract: look up the
 * instance by "handle", convert the JSON params, call ZIM, then answer once through callback on
 * SUCCESS or through errCb with tranErrorInfo otherwise.
 */
public class ZIMUniEngine extends UniModule {
    /**
     * Instances are keyed by the string handle the JS side sends with every call. A handle with no
     * entry, including a null one, fails the call with noInstanceError.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<String, ZIM>();

    public void queryMessageReceiptsInfo(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        // Unknown handle: report through errCb and return, so callback is never invoked and ZIM is
        // not called.
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        JSONArray jsMessageList = params.getJSONArray("messageList");
        ArrayList<ZIMMessage> list = new ArrayList<>();
        // "messageList" must be present and hold only JSON objects. A missing list throws on
        // toArray(), and a non-object element throws on the cast, in both cases before any
        // callback. An empty list still reaches ZIM.
        for (Object item : jsMessageList.toArray()) {
            list.add(ZIMUniConverter.oZIMMessage((com.alibaba.fastjson.JSONObject) item));
        }

        // A missing "conversationType" reads as 0 through getIntValue, and that value is mapped by
        // ZIMConversationType.
        zim.queryMessageReceiptsInfo(list ,params.getString("conversationID") ,ZIMConversationType.getZIMConversationType(params.getIntValue("conversationType")) ,new ZIMMessageReceiptsInfoQueriedCallback() {
            @Override
            public void onMessageReceiptsInfoQueried(ArrayList<ZIMMessageReceiptInfo> infos, ArrayList<Long> errorMessageIDs, ZIMError errorInfo) {
                // Only SUCCESS produces a result object. Every other code goes to errCb, so
                // exactly one JS callback fires per query.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("infos", ZIMUniConverter.mZIMMessageReceiptInfoList(infos));
                    ArrayList<String> mErrorMessageIDs = new ArrayList<>();
                    // Message IDs are sent as strings so the JS side gets every digit. A JS number
                    // is a double, so 9007199254740993 (2^53 + 1) would arrive as
                    // 9007199254740992.
                    for (Long errorMessageID : errorMessageIDs) {
                        mErrorMessageIDs.add(errorMessageID.toString());
                    }
                    r.put("errorMessageIDs", mErrorMessageIDs);
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryGroupMessageReceiptMemberList(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        // The message, config, groupID and read flag are all read before the call is made.
        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));
        com.alibaba.fastjson.JSONObject jsConfig = params.getJSONObject("config");
        String groupID = params.getString("groupID");
        // fastjson getBooleanValue yields false for a missing key, so omitting "read" queries the
        // unread member list.
        boolean read = params.getBooleanValue("read");

        ZIMGroupMessageReceiptMemberQueryConfig config = ZIMUniConverter.oZIMGroupMessageReceiptMemberQueryConfig(jsConfig);

        // A single callback object serves both the read and the unread queries below.
        ZIMGroupMessageReceiptMemberListQueriedCallback cb = new ZIMGroupMessageReceiptMemberListQueriedCallback() {
            @Override
            public void onGroupMessageReceiptMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> memberList, int nextFlag, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("groupID", groupID);
                    // nextFlag is handed back as given so the caller can pass it in the next
                    // query's config to page further.
                    r.put("nextFlag", nextFlag);
                    r.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(memberList));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        };

        // Both branches share cb, so the JS side receives the same result shape whether read or
        // unread members were queried.
        if(read) {
            zim.queryGroupMessageReceiptReadMemberList(msg, groupID, config, cb);
        } else {
            zim.queryGroupMessageReceiptUnreadMemberList(msg, groupID, config, cb);
        }
    }


    public void revokeMessage(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));
        com.alibaba.fastjson.JSONObject jsConfig = params.getJSONObject("config");
        // "config" is converted by ZIMUniConverter before the revoke request is sent.
        ZIMMessageRevokeConfig config = ZIMUniConverter.oZIMMessageRevokeConfig(jsConfig);

        // On success the message returned is the one ZIM reports after revocation, not the input
        // message.
        zim.revokeMessage(msg, config, new ZIMMessageRevokedCallback() {
            @Override
            public void onMessageRevoked(ZIMMessage message, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("message", ZIMUniConverter.mZIMMessage(message));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void addMessageReaction(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));

        // "reactionType" is read straight from params. The result carries the reaction object ZIM
        // reports back.
        zim.addMessageReaction(params.getString("reactionType"), msg, new ZIMMessageReactionAddedCallback() {
            @Override
            public void onMessageReactionAdded(ZIMMessageReaction reaction, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("reaction", ZIMUniConverter.mZIMMessageReaction(reaction));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void deleteMessageReaction(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));

        // Mirrors addMessageReaction. On success the JS side receives the reaction as ZIM reports
        // it after the delete.
        zim.deleteMessageReaction(params.getString("reactionType"), msg, new ZIMMessageReactionDeletedCallback() {
            @Override
            public void onMessageReactionDeleted(ZIMMessageReaction reaction, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("reaction", ZIMUniConverter.mZIMMessageReaction(reaction));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryMessageReactionUserList(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));
        com.alibaba.fastjson.JSONObject data = params.getJSONObject("config");
        // The query config selects which reaction users are listed. The result includes the
        // reactionType and totalCount that ZIM reports.
        ZIMMessageReactionUserQueryConfig config = ZIMUniConverter.oZIMMessageReactionUserQueryConfig(data);

        zim.queryMessageReactionUserList(msg, config, new ZIMMessageReactionUserListQueriedCallback() {
            @Override
            public void onMessageReactionUserListQueried(ZIMMessage message, ArrayList<ZIMMessageReactionUserInfo> userList, String reactionType, long nextFlag, int totalCount, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("reactionType", reactionType);
                    // nextFlag is a long here and is put as a number, unlike the string message
                    // IDs in queryMessageReceiptsInfo.
                    r.put("nextFlag", nextFlag);
                    r.put("totalCount", totalCount);
                    JSONArray arr = new JSONArray();
                    // Only userID is copied from each reaction user, so each JS entry looks like
                    // {"userID": ...}.
                    for (ZIMMessageReactionUserInfo reactionUserInfo: userList) {
                        com.alibaba.fastjson.JSONObject v = new com.alibaba.fastjson.JSONObject();
                        v.put("userID", reactionUserInfo.userID);
                        arr.add(v);
                    }
                    r.put("userList", arr);
                    r.put("message",  ZIMUniConverter.mZIMMessage(message));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryCombineMessageDetail(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        // "message" must convert to a combine message. Otherwise the cast throws
        // ClassCastException and neither JS callback is invoked.
        ZIMCombineMessage message = (ZIMCombineMessage) ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));

        zim.queryCombineMessageDetail(message, new ZIMCombineMessageDetailQueriedCallback() {
            @Override
            public void onCombineMessageDetailQueried(ZIMCombineMessage message, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("message", ZIMUniConverter.mZIMMessage(message));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void downloadMediaFile(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));
        params.getString("toConversationID");
        // A missing "fileType" reads as 0 through getIntValue before it is mapped to a
        // ZIMMediaFileType.
        ZIMMediaFileType mediaFileType = ZIMMediaFileType.getZIMMediaFileType(params.getIntValue("fileType"));
        // If "progressHandle" is absent this is null, and progress events still go out with a null
        // handle.
        String progressHandle = params.getString("progressHandle");

        // The cast requires "message" to convert to a media message. Any other type throws
        // ClassCastException here, before ZIM is called, so neither callback nor errCb fires.
        zim.downloadMediaFile((ZIMMediaMessage) msg, mediaFileType, new ZIMMediaDownloadedCallback() {
            @Override
            public void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                sendProgressEvent("mediaDownloadingProgress", progressHandle , ZIMUniConverter.mZIMMessage(message), currentFileSize, totalFileSize);
            }
            @Override
            public void onMediaDownloaded(ZIMMediaMessage mediaMessage, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("message", ZIMUniConverter.mZIMMessage(mediaMessage));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void createRoom(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMRoomInfo info = ZIMUniConverter.oZIMRoomInfo(params.getJSONObject("roomInfo"));
        ZIMRoomAdvancedConfig config = ZIMUniConverter.oZIMRoomAdvancedConfig(params.getJSONObject("config"));

        // createRoom, enterRoom and switchRoom all convert "roomInfo" or "toRoomInfo" and "config"
        // through the same converters, so both objects have the same JSON shape across these
        // calls.
        zim.createRoom(info, config, new ZIMRoomCreatedCallback() {
            @Override
            public void onRoomCreated(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("roomInfo", ZIMUniConverter.mZIMRoomFullInfo(roomInfo));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void enterRoom(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        ZIMRoomInfo info = ZIMUniConverter.oZIMRoomInfo(params.getJSONObject("roomInfo"));
        ZIMRoomAdvancedConfig config = ZIMUniConverter.oZIMRoomAdvancedConfig(params.getJSONObject("config"));

        zim.enterRoom(info, config, new ZIMRoomEnteredCallback() {
            @Override
            public void onRoomEntered(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("roomInfo", ZIMUniConverter.mZIMRoomFullInfo(roomInfo));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void joinRoom(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        String roomID = params.getString("roomID");
        // Only "roomID" is sent. The full room info in the result comes from ZIM.
        zim.joinRoom(roomID, new ZIMRoomJoinedCallback() {
            @Override
            public void onRoomJoined(ZIMRoomFullInfo roomInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("roomInfo", ZIMUniConverter.mZIMRoomFullInfo(roomInfo));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void switchRoom(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }
        String fromRoomID = params.getString("fromRoomID");
        ZIMRoomInfo toRoomInfo = ZIMUniConverter.oZIMRoomInfo(params.getJSONObject("toRoomInfo"));
        // A missing flag reads as false. In that case the switch does not ask ZIM to create the
        // target room.
        boolean isCreate = params.getBooleanValue("isCreateWhenRoomNotExisted");
        ZIMRoomAdvancedConfig config = ZIMUniConverter.oZIMRoomAdvancedConfig(params.getJSONObject("config"));

        zim.switchRoom(fromRoomID, toRoomInfo, isCreate, config, new ZIMRoomSwitchedCallback() {
            @Override
            public void onRoomSwitched(ZIMRoomFullInfo toRoomInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    // The result key is "roomInfo", the same key used by createRoom, enterRoom and
                    // joinRoom, so JS can read all four results the same way.
                    r.put("roomInfo", ZIMUniConverter.mZIMRoomFullInfo(toRoomInfo));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void leaveRoom(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        String roomID = params.getString("roomID");
        zim.leaveRoom(roomID, new ZIMRoomLeftCallback() {
            @Override
            public void onRoomLeft(String roomID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    // The roomID echoed back is the one ZIM reports in the callback.
                    r.put("roomID", roomID);
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryRoomMemberList(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        String roomID = params.getString("roomID");
        com.alibaba.fastjson.JSONObject data = params.getJSONObject("config");
        // "config" is converted as given. Paging through members depends on the nextFlag returned
        // below.
        ZIMRoomMemberQueryConfig config = ZIMUniConverter.oZIMRoomMemberQueryConfig(data);
        zim.queryRoomMemberList(roomID, config, new ZIMRoomMemberQueriedCallback() {
            @Override
            public void onRoomMemberQueried(String roomID, ArrayList<ZIMUserInfo> memberList, String nextFlag, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("memberList", ZIMUniConverter.mZIMUserInfoList(memberList));
                    r.put("nextFlag", nextFlag);
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        });
    }
}
