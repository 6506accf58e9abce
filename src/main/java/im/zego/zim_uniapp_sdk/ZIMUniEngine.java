package im.zego.zim_uniapp_sdk;

import com.alibaba.fastjson.JSONArray;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationCreatedInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationsAllDeletedInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMFriendApplicationInfo;
import im.zego.zim.entity.ZIMFriendInfo;
import im.zego.zim.entity.ZIMGroupApplicationInfo;
import im.zego.zim.entity.ZIMGroupAttributesUpdateInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMuteInfo;
import im.zego.zim.entity.ZIMGroupOperatedInfo;
import im.zego.zim.entity.ZIMGroupVerifyInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeletedInfo;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageReceivedInfo;
import im.zego.zim.entity.ZIMMessageRootRepliedCountInfo;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomOperatedInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUserRule;
import im.zego.zim.entity.ZIMUserStatus;
import im.zego.zim.enums.ZIMBlacklistChangeAction;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMFriendApplicationListChangeAction;
import im.zego.zim.enums.ZIMFriendListChangeAction;
import im.zego.zim.enums.ZIMGroupApplicationListChangeAction;
import im.zego.zim.enums.ZIMGroupEvent;
import im.zego.zim.enums.ZIMGroupMemberEvent;
import im.zego.zim.enums.ZIMGroupMemberState;
import im.zego.zim.enums.ZIMGroupState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * A uni-app module that turns ZIM SDK callbacks into script events. Each event is sent with its
 * name, the string mapped to the engine that fired it, and a payload built from the callback
 * arguments.
 */
public class ZIMUniEngine extends UniModule {

    final static String PARAM_HANDLE = "handle";

    /**
     * Holds engines keyed by string. The event callbacks do not read this map; they find the
     * sender only through engineEventMap.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();
    /**
     * Maps each engine instance to the string passed as the second argument of every sendEvent
     * below. An instance missing from this map makes get() return null, and its events then go out
     * with null in that place.
     */
    private final HashMap<ZIM, String> engineEventMap = new HashMap<>();

/**
 * One handler is shared by all engines, so it holds no per-engine state and tells engines apart
 * only through engineEventMap.get(zim). Payloads are fastjson objects written with the full class
 * name because the simple name JSONObject is imported from org.json, the type the SDK uses for
 * extendedData.
 */
private final ZIMEventHandler zimEventHandler = new ZIMEventHandler() {
        // extendedData arrives as an org.json object and is sent on as its toString() text, so
        // listeners get a JSON string that they must parse themselves. A null extendedData throws
        // NullPointerException here before any event is sent. state and event go out as their
        // value() integers, not as enum names.
        @Override
        public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
            super.onConnectionStateChanged(zim, state, event, extendedData);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("state", state.value());
            paramsData.put("event", event.value());
            paramsData.put("extendedData", extendedData.toString());
            sendEvent("connectionStateChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onError(ZIM zim, ZIMError errorInfo) {
            super.onError(zim, errorInfo);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("code", errorInfo.code);
            paramsData.put("message", errorInfo.message);
            sendEvent("error", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onTokenWillExpire(ZIM zim, int second) {
            super.onTokenWillExpire(zim, second);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("second", second);
            sendEvent("tokenWillExpire", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onUserInfoUpdated(ZIM zim, ZIMUserFullInfo info) {
            super.onUserInfoUpdated(zim, info);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("info", ZIMUniConverter.mZIMUserFullInfo(info));
            sendEvent("userInfoUpdated", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onUserRuleUpdated(ZIM zim, ZIMUserRule userRule) {
            super.onUserRuleUpdated(zim, userRule);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userRule", ZIMUniConverter.mZIMUserRule(userRule));
            sendEvent("userRuleUpdated", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onUserStatusUpdated(ZIM zim, ArrayList<ZIMUserStatus> userStatusList) {
            super.onUserStatusUpdated(zim, userStatusList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userStatusList", ZIMUniConverter.mZIMUserStatusList(userStatusList));
            sendEvent("userStatusUpdated", engineEventMap.get(zim), paramsData);
        }

        // Only info.count is forwarded, under "count".
        @Override
        public void onConversationsAllDeleted(ZIM zim, ZIMConversationsAllDeletedInfo info) {
            super.onConversationsAllDeleted(zim, info);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("count", info.count);
            sendEvent("conversationsAllDeleted", engineEventMap.get(zim), paramsData);
        }

        // The list goes under "infoList", while the receipt and status events below use "infos".
        // Each listener depends on the exact key used by its event.
        @Override
        public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList) {
            super.onConversationChanged(zim, conversationChangeInfoList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infoList", ZIMUniConverter.mZIMConversationChangeInfoList(conversationChangeInfoList));
            sendEvent("conversationChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onConversationTotalUnreadMessageCountUpdated(ZIM zim, int totalUnreadMessageCount) {
            super.onConversationTotalUnreadMessageCountUpdated(zim, totalUnreadMessageCount);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("totalUnreadMessageCount", totalUnreadMessageCount);
            sendEvent("conversationTotalUnreadMessageCountUpdated", engineEventMap.get(zim), paramsData);
        }

        // Sent as "receivePeerMessage", which is a different name from "peerMessageReceived". The
        // names are the contract with listeners, so renaming either one breaks the listeners bound
        // to it.
        @Override
        public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) {
            super.onReceivePeerMessage(zim, messageList, fromConversationID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            paramsData.put("fromConversationID", fromConversationID);
            sendEvent("receivePeerMessage", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) {
            super.onReceiveRoomMessage(zim, messageList, fromConversationID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            paramsData.put("fromConversationID", fromConversationID);
            sendEvent("receiveRoomMessage", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) {
            super.onReceiveGroupMessage(zim, messageList, fromConversationID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            paramsData.put("fromConversationID", fromConversationID);
            sendEvent("receiveGroupMessage", engineEventMap.get(zim), paramsData);
        }

        // Unlike receivePeerMessage above, this event also carries the converted
        // ZIMMessageReceivedInfo under "info". Because the two use different event names, a
        // listener bound to one never receives the other's payload. The room and group pairs below
        // work the same way.
        @Override
        public void onPeerMessageReceived(ZIM zim, ArrayList<ZIMMessage> messageList, ZIMMessageReceivedInfo info, String fromConversationID) {
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            paramsData.put("info", ZIMUniConverter.mZIMMessageReceivedInfo(info));
            paramsData.put("fromConversationID", fromConversationID);
            sendEvent("peerMessageReceived", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onRoomMessageReceived(ZIM zim, ArrayList<ZIMMessage> messageList, ZIMMessageReceivedInfo info, String fromConversationID) {
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            paramsData.put("info", ZIMUniConverter.mZIMMessageReceivedInfo(info));
            paramsData.put("fromConversationID", fromConversationID);
            sendEvent("roomMessageReceived", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupMessageReceived(ZIM zim, ArrayList<ZIMMessage> messageList, ZIMMessageReceivedInfo info, String fromConversationID) {
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            paramsData.put("info", ZIMUniConverter.mZIMMessageReceivedInfo(info));
            paramsData.put("fromConversationID", fromConversationID);
            sendEvent("groupMessageReceived", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onMessageReactionsChanged(ZIM zim, ArrayList<ZIMMessageReaction> infos) {
            super.onMessageReactionsChanged(zim, infos);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("reactions", ZIMUniConverter.mZIMMessageReactionList(infos));
            sendEvent("messageReactionsChanged", engineEventMap.get(zim), paramsData);
        }

        // The deleted-info object is spread into top-level keys instead of being converted whole.
        // conversationType is sent as its value() integer and messageList goes through the shared
        // list converter, so the payload matches the other message events.
        @Override
        public void onMessageDeleted(ZIM zim, ZIMMessageDeletedInfo deletedInfo) {
            super.onMessageDeleted(zim, deletedInfo);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("conversationID", deletedInfo.conversationID);
            paramsData.put("conversationType", deletedInfo.conversationType.value());
            paramsData.put("isDeleteConversationAllMessage", deletedInfo.isDeleteConversationAllMessage);
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(deletedInfo.messageList));
            sendEvent("messageDeleted", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> changeInfo) {
            super.onMessageSentStatusChanged(zim, changeInfo);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMMessageSentStatusChangeInfoList(changeInfo));
            sendEvent("messageSentStatusChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onConversationMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
            super.onConversationMessageReceiptChanged(zim, infos);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMMessageReceiptInfoList(infos));
            sendEvent("conversationMessageReceiptChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) {
            super.onMessageReceiptChanged(zim, infos);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMMessageReceiptInfoList(infos));
            sendEvent("messageReceiptChanged", engineEventMap.get(zim), paramsData);
        }

        // Each revoked message is converted separately with mZIMMessage into a new array in the
        // SDK's order. An empty list still produces an empty array under "messageList" rather than
        // a missing key.
        @Override
        public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messageList) {
            super.onMessageRevokeReceived(zim, messageList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            JSONArray array = new JSONArray();
            for (ZIMRevokeMessage revokeMessage : messageList) {
                array.add(ZIMUniConverter.mZIMMessage(revokeMessage));
            }
            paramsData.put("messageList", array);
            sendEvent("messageRevokeReceived", engineEventMap.get(zim), paramsData);
        }

        // A broadcast holds a single message, which is sent under "message" rather than inside a
        // list.
        @Override
        public void onBroadcastMessageReceived(ZIM zim, ZIMMessage message) {
            super.onBroadcastMessageReceived(zim, message);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("message", ZIMUniConverter.mZIMMessage(message));
            sendEvent("broadcastMessageReceived", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onMessageRepliedCountChanged(ZIM zim, ArrayList<ZIMMessageRootRepliedCountInfo> infos) {
            super.onMessageRepliedCountChanged(zim, infos);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMMessageRootRepliedCountInfoList(infos));
            sendEvent("messageRepliedCountChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onMessageRepliedInfoChanged(ZIM zim, ArrayList<ZIMMessage> messageList) {
            super.onMessageRepliedInfoChanged(zim, messageList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            sendEvent("messageRepliedInfoChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
            super.onRoomMemberJoined(zim, memberList, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("memberList", ZIMUniConverter.mZIMUserInfoList(memberList));
            paramsData.put("roomID", roomID);
            sendEvent("roomMemberJoined", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) {
            super.onRoomMemberLeft(zim, memberList, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("memberList", ZIMUniConverter.mZIMUserInfoList(memberList));
            paramsData.put("roomID", roomID);
            sendEvent("roomMemberLeft", engineEventMap.get(zim), paramsData);
        }

        // extendedData is handled as in the connection event: it is sent as text from toString(),
        // and a null value throws before the event goes out.
        @Override
        public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomID) {
            super.onRoomStateChanged(zim, state, event, extendedData, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("state", state.value());
            paramsData.put("event", event.value());
            paramsData.put("extendedData", extendedData.toString());
            paramsData.put("roomID", roomID);
            sendEvent("roomStateChanged", engineEventMap.get(zim), paramsData);
        }

        // The single update is wrapped in a one-element array under "infos", so listeners get the
        // same shape as roomAttributesBatchUpdated and can share one handler.
        @Override
        public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
            super.onRoomAttributesUpdated(zim, info, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            JSONArray array = new JSONArray();
            array.add(ZIMUniConverter.mZIMRoomAttributesUpdateInfo(info));
            paramsData.put("infos", array);
            paramsData.put("roomID", roomID);
            sendEvent("roomAttributesUpdated", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) {
            super.onRoomAttributesBatchUpdated(zim, infos, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMRoomAttributesUpdateInfoList(infos));
            paramsData.put("roomID", roomID);
            sendEvent("roomAttributesBatchUpdated", engineEventMap.get(zim), paramsData);
        }

        // The member attribute updates, the operator info and roomID are sent together in one
        // event, so listeners get all three at once.
        @Override
        public void onRoomMemberAttributesUpdated(ZIM zim, ArrayList<ZIMRoomMemberAttributesUpdateInfo> infos, ZIMRoomOperatedInfo operatedInfo, String roomID) {
            super.onRoomMemberAttributesUpdated(zim, infos, operatedInfo, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesUpdateInfoList(infos));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMRoomOperatedInfo(operatedInfo));
            paramsData.put("roomID", roomID);
            sendEvent("roomMemberAttributesUpdated", engineEventMap.get(zim), paramsData);
        }

        // info goes out under "groupInfo", not under its parameter name. state and event are sent
        // as value() integers, and operatedInfo goes through the same converter as the other group
        // events.
        @Override
        public void onGroupStateChanged(ZIM zim, ZIMGroupState state, ZIMGroupEvent event, ZIMGroupOperatedInfo operatedInfo, ZIMGroupFullInfo info) {
            super.onGroupStateChanged(zim, state, event, operatedInfo, info);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("state", state.value());
            paramsData.put("event", event.value());
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(info));
            sendEvent("groupStateChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupNameUpdated(ZIM zim, String groupName, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupNameUpdated(zim, groupName, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("groupName", groupName);
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupNameUpdated", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupAvatarUrlUpdated(ZIM zim, String groupAvatarUrl, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupAvatarUrlUpdated(zim, groupAvatarUrl, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("groupAvatarUrl", groupAvatarUrl);
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupAvatarUrlUpdated", engineEventMap.get(zim), paramsData);
        }

        // The parameter notice goes out under the key "groupNotice". Listeners read the key, not
        // the parameter name, so renaming either side separates them.
        @Override
        public void onGroupNoticeUpdated(ZIM zim, String notice, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupNoticeUpdated(zim, notice, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("groupNotice", notice);
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupNoticeUpdated", engineEventMap.get(zim), paramsData);
        }

        // userID goes out under "operatedUserID", not "userID".
        @Override
        public void onGroupAliasUpdated(ZIM zim, String groupAlias, String userID, String groupID) {
            super.onGroupAliasUpdated(zim, groupAlias, userID, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("groupAlias", groupAlias);
            paramsData.put("operatedUserID", userID);
            paramsData.put("groupID", groupID);
            sendEvent("groupAliasUpdated", engineEventMap.get(zim), paramsData);
        }

        // The key is "infoList" here but "infos" for the room attribute events. Listeners must
        // read the key that belongs to each event.
        @Override
        public void onGroupAttributesUpdated(ZIM zim, ArrayList<ZIMGroupAttributesUpdateInfo> infos, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupAttributesUpdated(zim, infos, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infoList", ZIMUniConverter.mZIMGroupAttributesUpdateInfoList(infos));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupAttributesUpdated", engineEventMap.get(zim), paramsData);
        }

        // state and event go out as value() integers. The member list and operatedInfo go through
        // the shared converters under "userList" and "operatedInfo".
        @Override
        public void onGroupMemberStateChanged(ZIM zim, ZIMGroupMemberState state, ZIMGroupMemberEvent event, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupMemberStateChanged(zim, state, event, userList, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("state", state.value());
            paramsData.put("event", event.value());
            paramsData.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupMemberStateChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupMemberInfoUpdated(ZIM zim, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupMemberInfoUpdated(zim, userList, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupMemberInfoUpdated", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupMutedInfoUpdated(ZIM zim, ZIMGroupMuteInfo muteInfo, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupMutedInfoUpdated(zim, muteInfo, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("muteInfo", ZIMUniConverter.mZIMGroupMuteInfo(muteInfo));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupMutedInfoUpdated", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupVerifyInfoUpdated(ZIM zim, ZIMGroupVerifyInfo verifyInfo, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupVerifyInfoUpdated(zim, verifyInfo, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("verifyInfo", ZIMUniConverter.mZIMGroupVerifyInfo(verifyInfo));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupVerifyInfoUpdated", engineEventMap.get(zim), paramsData);
        }

        // action is sent as its value() integer next to the converted list.
        // groupApplicationUpdated below sends the same list with no action key.
        @Override
        public void onGroupApplicationListChanged(ZIM zim, ArrayList<ZIMGroupApplicationInfo> infoList, ZIMGroupApplicationListChangeAction action) {
            super.onGroupApplicationListChanged(zim, infoList, action);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("applicationList", ZIMUniConverter.mZIMGroupApplicationInfoList(infoList));
            paramsData.put("action", action.value());
            sendEvent("groupApplicationListChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onGroupApplicationUpdated(ZIM zim, ArrayList<ZIMGroupApplicationInfo> infoList) {
            super.onGroupApplicationUpdated(zim, infoList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("applicationList", ZIMUniConverter.mZIMGroupApplicationInfoList(infoList));
            sendEvent("groupApplicationUpdated", engineEventMap.get(zim), paramsData);
        }

        // The created info is copied field by field. Only mode is mapped with value() and
        // callUserList with the converter; extendedData, timeout, caller and createTime go out as
        // the SDK gives them.
        @Override
        public void onCallInvitationCreated(ZIM zim, ZIMCallInvitationCreatedInfo info, String callID) {
            super.onCallInvitationCreated(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("extendedData", info.extendedData);
            paramsData.put("timeout", info.timeout);
            paramsData.put("mode", info.mode.value());
            paramsData.put("caller", info.caller);
            paramsData.put("createTime", info.createTime);
            paramsData.put("callUserList", ZIMUniConverter.mZIMCallUserList(info.callUserList));
            sendEvent("callInvitationCreated", engineEventMap.get(zim), paramsData);
        }

        // Has the same fields as callInvitationCreated plus inviter. A field added to one of the
        // two payloads has to be added to the other if listeners treat them alike.
        @Override
        public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
            super.onCallInvitationReceived(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("inviter", info.inviter);
            paramsData.put("extendedData", info.extendedData);
            paramsData.put("timeout", info.timeout);
            paramsData.put("mode", info.mode.value());
            paramsData.put("caller", info.caller);
            paramsData.put("createTime", info.createTime);
            paramsData.put("callUserList", ZIMUniConverter.mZIMCallUserList(info.callUserList));
            sendEvent("callInvitationReceived", engineEventMap.get(zim), paramsData);
        }

        // Carries only callID, inviter, extendedData and mode. There is no timeout, caller or user
        // list here.
        @Override
        public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
            super.onCallInvitationCancelled(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("inviter", info.inviter);
            paramsData.put("extendedData", info.extendedData);
            paramsData.put("mode", info.mode.value());
            sendEvent("callInvitationCancelled", engineEventMap.get(zim), paramsData);
        }

        // mode is sent as its value() integer. caller, operatedUserID, extendedData and endTime go
        // out as the SDK gives them.
        @Override
        public void onCallInvitationEnded(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) {
            super.onCallInvitationEnded(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("mode", info.mode.value());
            paramsData.put("caller", info.caller);
            paramsData.put("operatedUserID", info.operatedUserID);
            paramsData.put("extendedData", info.extendedData);
            paramsData.put("endTime", info.endTime);
            sendEvent("callInvitationEnded", engineEventMap.get(zim), paramsData);
        }

        // Only the converted user list and callID are sent; the list holds each user's state after
        // the change.
        @Override
        public void onCallUserStateChanged(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
            super.onCallUserStateChanged(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("callUserList", ZIMUniConverter.mZIMCallUserList(info.callUserList));
            sendEvent("callUserStateChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
            super.onCallInvitationAccepted(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("invitee", info.invitee);
            paramsData.put("extendedData", info.extendedData);
            sendEvent("callInvitationAccepted", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
            super.onCallInvitationRejected(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("invitee", info.invitee);
            paramsData.put("extendedData", info.extendedData);
            sendEvent("callInvitationRejected", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            super.onCallInvitationTimeout(zim, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            sendEvent("callInvitationTimeout", engineEventMap.get(zim), paramsData);
        }

        // invitees is a plain list of strings put in as it is; fastjson writes it out as a JSON
        // array of IDs.
        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
            super.onCallInviteesAnsweredTimeout(zim, invitees, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("invitees", invitees);
            sendEvent("callInviteesAnsweredTimeout", engineEventMap.get(zim), paramsData);
        }

        // action is sent as its value() integer, and the converted users go under "userList".
        @Override
        public void onBlacklistChanged(ZIM zim, ArrayList<ZIMUserInfo> infoList, ZIMBlacklistChangeAction action) {
            super.onBlacklistChanged(zim, infoList, action);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userList", ZIMUniConverter.mZIMUserInfoList(infoList));
            paramsData.put("action", action.value());
            sendEvent("blacklistChanged", engineEventMap.get(zim), paramsData);
        }

        // action is sent as its value() integer. friendInfoUpdated below sends the same list under
        // the same key but without an action.
        @Override
        public void onFriendListChanged(ZIM zim, ArrayList<ZIMFriendInfo> infoList, ZIMFriendListChangeAction action) {
            super.onFriendListChanged(zim, infoList, action);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("friendList", ZIMUniConverter.mZIMFriendInfoList(infoList));
            paramsData.put("action", action.value());
            sendEvent("friendListChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onFriendInfoUpdated(ZIM zim, ArrayList<ZIMFriendInfo> infoList) {
            super.onFriendInfoUpdated(zim, infoList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("friendList", ZIMUniConverter.mZIMFriendInfoList(infoList));
            sendEvent("friendInfoUpdated", engineEventMap.get(zim), paramsData);
        }

        // action is sent as its value() integer. friendApplicationUpdated below sends the list
        // under the same key but without an action.
        @Override
        public void onFriendApplicationListChanged(ZIM zim, ArrayList<ZIMFriendApplicationInfo> infoList, ZIMFriendApplicationListChangeAction action) {
            super.onFriendApplicationListChanged(zim, infoList, action);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("applicationList", ZIMUniConverter.mZIMFriendApplicationInfoList(infoList));
            paramsData.put("action", action.value());
            sendEvent("friendApplicationListChanged", engineEventMap.get(zim), paramsData);
        }

        @Override
        public void onFriendApplicationUpdated(ZIM zim, ArrayList<ZIMFriendApplicationInfo> infoList) {
            super.onFriendApplicationUpdated(zim, infoList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("applicationList", ZIMUniConverter.mZIMFriendApplicationInfoList(infoList));
            sendEvent("friendApplicationUpdated", engineEventMap.get(zim), paramsData);
        }
    };


}
