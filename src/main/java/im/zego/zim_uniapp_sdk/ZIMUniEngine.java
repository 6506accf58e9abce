/*
 * Bridges UniApp JavaScript to the ZIM Android SDK. JavaScript calls callMethod with a method name
 * and an args object, and reflection dispatches to the method of that name that takes (JSONObject,
 * JSCallback resolve, JSCallback reject). Each handle-bound method finds its ZIM instance in
 * engineMap by args.handle and builds SDK arguments with ZIMUniConverter's o-methods. It then
 * settles resolve with fastjson data built by the m-methods, or settles reject with a {code,
 * message} object. SDK events go through one shared handler, which maps the instance back to its
 * handle via engineEventMap and fires global events named with the "im.zego.zim.uniapp." prefix.
 * createEngine must run before any handle-bound call, and destroyEngine removes both map entries.
 */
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

import com.alibaba.fastjson.JSONObject;
import android.app.Application;
import android.util.Log;
import com.taobao.weex.bridge.JSCallback;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMSelfUserInfoQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMUserNameUpdatedCallback;
import im.zego.zim.callback.ZIMUserOfflinePushRuleUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.callback.ZIMUsersStatusQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMLoginConfig;
import im.zego.zim.entity.ZIMSelfUserInfo;
import im.zego.zim.entity.ZIMUserOfflinePushRule;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGeofencingType;
import im.zego.zim.internal.util.ZIMLogUtil;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
import im.zego.zim.entity.ZIMUserStatusSubscription;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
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
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageRepliedListQueryConfig;
import im.zego.zim.entity.ZIMMessageRootRepliedInfo;
import im.zego.zim.entity.ZIMMessageSendConfig;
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
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.enums.ZIMMediaFileType;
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
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesOperatedInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberInfo;
import im.zego.zim.callback.ZIMGroupAliasUpdatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesOperatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesQueriedCallback;
import im.zego.zim.callback.ZIMGroupAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinApplicationSentCallback;
import im.zego.zim.callback.ZIMGroupMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberNicknameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMemberRoleUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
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
import im.zego.zim.entity.ZIMFriendAddConfig;
import im.zego.zim.entity.ZIMFriendApplicationSendConfig;
import im.zego.zim.entity.ZIMFriendDeleteConfig;
import im.zego.zim.entity.ZIMFriendRelationCheckConfig;
import im.zego.zim.entity.ZIMFriendRelationInfo;
import im.zego.zim.entity.ZIMGroupApplicationListQueryConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationSendConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupMemberMuteConfig;
import im.zego.zim.entity.ZIMGroupMuteConfig;
import im.zego.zim.enums.ZIMGroupBeInviteMode;
import im.zego.zim.enums.ZIMGroupInviteMode;
import im.zego.zim.enums.ZIMGroupJoinMode;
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
import com.alibaba.fastjson.JSON;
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
import im.zego.zim.entity.ZIMFileCacheClearConfig;
import im.zego.zim.entity.ZIMFileCacheInfo;
import im.zego.zim.entity.ZIMFileCacheQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchInfo;
import im.zego.zim.entity.ZIMMessageExportConfig;
import im.zego.zim.entity.ZIMMessageImportConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;

public class ZIMUniEngine extends UniModule {

    /**
     * Argument key that carries the engine handle from JavaScript. The handle-bound methods below
     * read the same key as the literal "handle", and sendEvent writes a key of that name into
     * every event payload, so JavaScript sees one name going in and coming out.
     */
    final static String PARAM_HANDLE = "handle";

    /**
     * Maps each JavaScript handle to the ZIM instance created for it. createEngine adds the entry
     * and destroyEngine removes it. Every handle-bound method looks here first and rejects with
     * noInstanceError, code -1, when the lookup returns null, so no SDK call is made for a handle
     * that was never created or has been destroyed.
     */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();
    /**
     * Reverse of engineMap, from instance back to handle, filled and cleared in the same steps as
     * engineMap. The shared event handler receives only the ZIM object, so this map is the only
     * way it can label an event with its handle. An instance with no entry sends its events with a
     * null handle.
     */
    private final HashMap<ZIM, String> engineEventMap = new HashMap<>();

/**
 * One handler is shared by all engines, so it holds no per-engine state and tells engines apart
 * only through engineEventMap.get(zim). Payloads are fastjson objects written with the full class
 * name; extendedData arrives as org.json.JSONObject, the type the SDK uses for it.
 */
private final ZIMEventHandler zimEventHandler = new ZIMEventHandler() {
        // Enums cross the bridge as their integer value(), and extendedData is flattened with
        // toString, so JavaScript receives JSON text rather than a nested object. An empty
        // org.json object, for example, arrives as the string "{}", and listeners must parse it
        // themselves.
        @Override
        public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, org.json.JSONObject extendedData) {
            super.onConnectionStateChanged(zim, state, event, extendedData);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("state", state.value());
            paramsData.put("event", event.value());
            paramsData.put("extendedData", extendedData.toString());
            sendEvent("connectionStateChanged", engineEventMap.get(zim), paramsData);
        }

        // Uses the same {code, message} shape as tranErrorInfo. It reaches JavaScript as the
        // global error event for this handle, not as the rejection of a pending call, so a
        // listener must be registered to see it.
        @Override
        public void onError(ZIM zim, ZIMError errorInfo) {
            super.onError(zim, errorInfo);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("code", errorInfo.code.value());
            paramsData.put("message", errorInfo.message);
            sendEvent("error", engineEventMap.get(zim), paramsData);
        }

        // Forwards only the remaining seconds as an int. The new token is not obtained here;
        // JavaScript supplies it later through renewToken, which is a separate bridged call.
        @Override
        public void onTokenWillExpire(ZIM zim, int second) {
            super.onTokenWillExpire(zim, second);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("second", second);
            sendEvent("tokenWillExpire", engineEventMap.get(zim), paramsData);
        }

        // The full user info goes through ZIMUniConverter.mZIMUserFullInfo, so the listener
        // receives converted fastjson data under info and not the SDK object.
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

        // The whole status list is converted in one call and sent under userStatusList, the same
        // key queryUsersStatus uses in its result. JavaScript can therefore handle both with the
        // same code.
        @Override
        public void onUserStatusUpdated(ZIM zim, ArrayList<ZIMUserStatus> userStatusList) {
            super.onUserStatusUpdated(zim, userStatusList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userStatusList", ZIMUniConverter.mZIMUserStatusList(userStatusList));
            sendEvent("userStatusUpdated", engineEventMap.get(zim), paramsData);
        }

        // Only info.count is read from the info object; it is the sole field of this event that
        // JavaScript receives.
        @Override
        public void onConversationsAllDeleted(ZIM zim, ZIMConversationsAllDeletedInfo info) {
            super.onConversationsAllDeleted(zim, info);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("count", info.count);
            sendEvent("conversationsAllDeleted", engineEventMap.get(zim), paramsData);
        }

        // Listeners read the converted list under infoList, not under the callback parameter's
        // name.
        @Override
        public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList) {
            super.onConversationChanged(zim, conversationChangeInfoList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infoList", ZIMUniConverter.mZIMConversationChangeInfoList(conversationChangeInfoList));
            sendEvent("conversationChanged", engineEventMap.get(zim), paramsData);
        }

        // The count arrives as a plain int and is sent unchanged.
        // queryConversationTotalUnreadMessageCount reports a count of the same kind under a
        // different key, unreadMessageCount, so the two do not share a field name.
        @Override
        public void onConversationTotalUnreadMessageCountUpdated(ZIM zim, int totalUnreadMessageCount) {
            super.onConversationTotalUnreadMessageCountUpdated(zim, totalUnreadMessageCount);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("totalUnreadMessageCount", totalUnreadMessageCount);
            sendEvent("conversationTotalUnreadMessageCountUpdated", engineEventMap.get(zim), paramsData);
        }

        // The three older receive callbacks share one payload shape: the converted messageList
        // plus the fromConversationID string. Peer, room and group messages differ only in the
        // event name that is fired.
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

        // The newer receive callbacks add the converted ZIMMessageReceivedInfo under info. They
        // fire under their own names, such as peerMessageReceived, which differ from
        // receivePeerMessage above. A JavaScript listener must therefore subscribe to the exact
        // name whose payload it expects.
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

        // Reaction changes go out under reactions, converted as a whole list by
        // mZIMMessageReactionList.
        @Override
        public void onMessageReactionsChanged(ZIM zim, ArrayList<ZIMMessageReaction> infos) {
            super.onMessageReactionsChanged(zim, infos);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("reactions", ZIMUniConverter.mZIMMessageReactionList(infos));
            sendEvent("messageReactionsChanged", engineEventMap.get(zim), paramsData);
        }

        // The deleted-info object is flattened into four top-level keys rather than sent whole.
        // conversationType becomes its integer value, and messageList is converted in every case,
        // whatever the value of isDeleteConversationAllMessage.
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

        // Each status change entry is converted by mZIMMessageSentStatusChangeInfoList and sent
        // under infos.
        @Override
        public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> changeInfo) {
            super.onMessageSentStatusChanged(zim, changeInfo);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMMessageSentStatusChangeInfoList(changeInfo));
            sendEvent("messageSentStatusChanged", engineEventMap.get(zim), paramsData);
        }

        // Conversation-level and message-level receipt changes use the same converter and the same
        // infos key; only the event name tells them apart.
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

        // The array is built by hand, passing each ZIMRevokeMessage to mZIMMessage one at a time,
        // so revoked messages reach JavaScript in the same shape as ordinary converted messages.
        // An empty list yields an empty messageList array.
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

        // A broadcast carries a single message, so it goes out converted under message, not inside
        // a list.
        @Override
        public void onBroadcastMessageReceived(ZIM zim, ZIMMessage message) {
            super.onBroadcastMessageReceived(zim, message);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("message", ZIMUniConverter.mZIMMessage(message));
            sendEvent("broadcastMessageReceived", engineEventMap.get(zim), paramsData);
        }

        // Replied-count changes are converted as a list by mZIMMessageRootRepliedCountInfoList and
        // sent under infos.
        @Override
        public void onMessageRepliedCountChanged(ZIM zim, ArrayList<ZIMMessageRootRepliedCountInfo> infos) {
            super.onMessageRepliedCountChanged(zim, infos);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMMessageRootRepliedCountInfoList(infos));
            sendEvent("messageRepliedCountChanged", engineEventMap.get(zim), paramsData);
        }

        // Messages whose reply info changed are sent as a converted messageList, the same shape
        // used for received messages.
        @Override
        public void onMessageRepliedInfoChanged(ZIM zim, ArrayList<ZIMMessage> messageList) {
            super.onMessageRepliedInfoChanged(zim, messageList);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("messageList", ZIMUniConverter.mZIMMessageList(messageList));
            sendEvent("messageRepliedInfoChanged", engineEventMap.get(zim), paramsData);
        }

        // Joined and left members share one payload: the converted user list under memberList plus
        // roomID. The roomID lets a listener tell rooms apart when one engine is in several.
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

        // Same pattern as the connection event, with roomID added: state and event as integers and
        // extendedData as JSON text.
        @Override
        public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, org.json.JSONObject extendedData, String roomID) {
            super.onRoomStateChanged(zim, state, event, extendedData, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("state", state.value());
            paramsData.put("event", event.value());
            paramsData.put("extendedData", extendedData.toString());
            paramsData.put("roomID", roomID);
            sendEvent("roomStateChanged", engineEventMap.get(zim), paramsData);
        }

        // A single update is wrapped in a one-element JSONArray. This event's infos key therefore
        // has the same array shape as roomAttributesBatchUpdated below, and one JavaScript routine
        // can read both.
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

        // A batch already arrives as a list, so it is converted directly with
        // mZIMRoomAttributesUpdateInfoList under infos.
        @Override
        public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) {
            super.onRoomAttributesBatchUpdated(zim, infos, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMRoomAttributesUpdateInfoList(infos));
            paramsData.put("roomID", roomID);
            sendEvent("roomAttributesBatchUpdated", engineEventMap.get(zim), paramsData);
        }

        // Besides the converted member attributes under infos, the operator details go out
        // converted under operatedInfo, together with roomID.
        @Override
        public void onRoomMemberAttributesUpdated(ZIM zim, ArrayList<ZIMRoomMemberAttributesUpdateInfo> infos, ZIMRoomOperatedInfo operatedInfo, String roomID) {
            super.onRoomMemberAttributesUpdated(zim, infos, operatedInfo, roomID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesUpdateInfoList(infos));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMRoomOperatedInfo(operatedInfo));
            paramsData.put("roomID", roomID);
            sendEvent("roomMemberAttributesUpdated", engineEventMap.get(zim), paramsData);
        }

        // The full group info is sent under groupInfo, not info, with state and event as their
        // integer values and the operator converted under operatedInfo.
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

        // Group name, avatar and notice updates share one layout: the new value, the converted
        // operator info under operatedInfo, and the groupID.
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

        // The parameter notice goes out under the key "groupNotice", which is what listeners read.
        @Override
        public void onGroupNoticeUpdated(ZIM zim, String notice, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupNoticeUpdated(zim, notice, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("groupNotice", notice);
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupNoticeUpdated", engineEventMap.get(zim), paramsData);
        }

        // The callback's userID goes out renamed as operatedUserID. Unlike the other group
        // updates, this one sends no operatedInfo object.
        @Override
        public void onGroupAliasUpdated(ZIM zim, String groupAlias, String userID, String groupID) {
            super.onGroupAliasUpdated(zim, groupAlias, userID, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("groupAlias", groupAlias);
            paramsData.put("operatedUserID", userID);
            paramsData.put("groupID", groupID);
            sendEvent("groupAliasUpdated", engineEventMap.get(zim), paramsData);
        }

        // Attribute changes go out under infoList, together with the converted operator and the
        // groupID.
        @Override
        public void onGroupAttributesUpdated(ZIM zim, ArrayList<ZIMGroupAttributesUpdateInfo> infos, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupAttributesUpdated(zim, infos, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("infoList", ZIMUniConverter.mZIMGroupAttributesUpdateInfoList(infos));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupAttributesUpdated", engineEventMap.get(zim), paramsData);
        }

        // Member state changes carry the integer state and event, the converted member list under
        // userList, the operator under operatedInfo, and the groupID.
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

        // Uses the same userList, operatedInfo and groupID keys as the member state event, without
        // state or event.
        @Override
        public void onGroupMemberInfoUpdated(ZIM zim, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) {
            super.onGroupMemberInfoUpdated(zim, userList, operatedInfo, groupID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
            paramsData.put("operatedInfo", ZIMUniConverter.mZIMGroupOperatedInfo(operatedInfo));
            paramsData.put("groupID", groupID);
            sendEvent("groupMemberInfoUpdated", engineEventMap.get(zim), paramsData);
        }

        // The mute info is converted by mZIMGroupMuteInfo under muteInfo; the verify info update
        // below follows the same pattern under verifyInfo.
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

        // Group application changes send the converted list under applicationList with the change
        // action as an integer. The updated variant below sends the same list without action.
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

        // Fields of the created info are copied one by one. mode becomes its integer value and
        // callUserList is converted; callID, extendedData, timeout, caller and createTime are
        // passed as they are.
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

        // Same fields as callInvitationCreated, plus inviter.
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

        // A cancellation carries only callID, inviter, extendedData and the integer mode.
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

        // The ended payload names operatedUserID and endTime and sends mode as an integer. No
        // callUserList is sent here.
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

        // Only the converted callUserList and the callID are sent when a member's call state
        // changes.
        @Override
        public void onCallUserStateChanged(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
            super.onCallUserStateChanged(zim, info, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("callUserList", ZIMUniConverter.mZIMCallUserList(info.callUserList));
            sendEvent("callUserStateChanged", engineEventMap.get(zim), paramsData);
        }

        // Accepted and rejected invitations share the payload callID, invitee and extendedData.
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

        // A timeout sends only the callID.
        @Override
        public void onCallInvitationTimeout(ZIM zim, String callID) {
            super.onCallInvitationTimeout(zim, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            sendEvent("callInvitationTimeout", engineEventMap.get(zim), paramsData);
        }

        // The invitees list of user ID strings is put as it is, so fastjson writes it as a plain
        // JSON array of strings.
        @Override
        public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
            super.onCallInviteesAnsweredTimeout(zim, invitees, callID);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("callID", callID);
            paramsData.put("invitees", invitees);
            sendEvent("callInviteesAnsweredTimeout", engineEventMap.get(zim), paramsData);
        }

        // Blacklist changes send the converted users under userList, with the action as an
        // integer.
        @Override
        public void onBlacklistChanged(ZIM zim, ArrayList<ZIMUserInfo> infoList, ZIMBlacklistChangeAction action) {
            super.onBlacklistChanged(zim, infoList, action);
            com.alibaba.fastjson.JSONObject paramsData = new com.alibaba.fastjson.JSONObject();
            paramsData.put("userList", ZIMUniConverter.mZIMUserInfoList(infoList));
            paramsData.put("action", action.value());
            sendEvent("blacklistChanged", engineEventMap.get(zim), paramsData);
        }

        // Friend list changes send friendList plus the integer action. friendInfoUpdated below
        // sends the same key without action.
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

        // Friend application changes mirror the group application events: applicationList plus the
        // integer action, and an updated variant below without action.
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



    /**
     * Fires the global event prefix() + eventName with the payload {"handle": id, "data":
     * [args...]}. Nothing is sent once the UniApp instance is destroyed.
     */
    private void sendEvent(String eventName, String nativeInstanceId, Object... args) {
        // Arrays.asList keeps the varargs order, so data lists payloads in the order they were
        // passed. Each event handler passes a single paramsData object, so its data is a
        // one-element array, for example [{"second":30}] for tokenWillExpire.
        List<Object> argsList = Arrays.asList(args);

        Map<String, Object> params = new HashMap<>();
        params.put("handle", nativeInstanceId);
        params.put("data", argsList);

        if (!mUniSDKInstance.isDestroy())
            mUniSDKInstance.fireGlobalEventCallback(prefix() + eventName, params);
    }

    /**
     * Works like sendEvent, except that the handle key is progressHandle. JavaScript uses it to
     * route progress to the pending call that supplied it. Media progress passes three values,
     * [message, currentFileSize, totalFileSize]; export and import progress pass two, [current,
     * total].
     */
    private void sendProgressEvent(String eventName, String nativeInstanceId, Object... args){
        List<Object> argsList = Arrays.asList(args);

        Map<String, Object> params = new HashMap<>();
        params.put("progressHandle", nativeInstanceId);
        params.put("data", argsList);

        if (!mUniSDKInstance.isDestroy())
            mUniSDKInstance.fireGlobalEventCallback(prefix() + eventName, params);
    }

    /**
     * The event name is fixed to messageAttached and the handle key is messageAttachedHandle. The
     * handle comes from the sendMessage, sendMediaMessage or replyMessage call that registered it.
     */
    private void sendMessageAttachEvent(String nativeInstanceId, Object... args){
        List<Object> argsList = Arrays.asList(args);

        Map<String, Object> params = new HashMap<>();
        params.put("messageAttachedHandle", nativeInstanceId);
        params.put("data", argsList);

        if (!mUniSDKInstance.isDestroy())
            mUniSDKInstance.fireGlobalEventCallback(prefix() + "messageAttached", params);
    }


    /**
     * Call UniApp's callback method
     *
     * @param callback UniApp's callback method
     * @param res passback data
     */
    private void performUniModuleCallback(JSCallback callback, Object res) {
        // Skips a null callback and any callback that arrives after the UniApp instance is
        // destroyed. SDK results that come back after the page is gone are therefore dropped and
        // never invoked.
        if (callback != null && !mUniSDKInstance.isDestroy()) {
            callback.invoke(res);
        }
    }

    /**
     * Convert ZIMError to JSONObject
     *
     * @param errorInfo ZIMError
     * @return JSONObject ZIMError in UniApp
     */
    private JSONObject tranErrorInfo(ZIMError errorInfo) {
        // Copies only the code's integer value and the message text. This is the rejection shape
        // for every SDK failure reported in the callbacks below.
        JSONObject error = new JSONObject();
        error.put("code", errorInfo.code.value());
        error.put("message", errorInfo.message);
        return error;
    }

    /**
     * The native instance was not found
     *
     * @return JSONObject error
     */
    private JSONObject noInstanceError() {
        // Code -1 is the rejection each handle-bound method sends when engineMap has no entry for
        // its handle. createEngine also sends it when ZIM.create returns null.
        JSONObject error = new JSONObject();
        error.put("code", -1);
        error.put("message", "no native instance");
        return error;
    }

    /**
     * The parameters are wrong
     *
     * @return JSONObject error
     */
    private JSONObject paramInvalidError() {
        JSONObject error = new JSONObject();
        error.put("code", -3);
        error.put("message", "param input error");
        return error;
    }


    /**
     * illegally accessed
     *
     * @return JSONObject error
     */
    private JSONObject illegalAccessError(String message) {
        // Code -9, built by callMethod when reflection refuses access to the target method; the
        // message is the exception's own text.
        JSONObject error = new JSONObject();
        error.put("code", -9);
        error.put("message", message);
        return error;
    }

    /**
     * InvocationTarget error
     *
     * @return JSONObject error
     */
    private JSONObject invocationTargetError(String message) {
        // Code -10, built by callMethod when the invoked method throws before returning. The
        // message comes from the thrown exception, and Java's getMessage may be null for some
        // exception types.
        JSONObject error = new JSONObject();
        error.put("code", -10);
        error.put("message", message);
        return error;
    }


    /**
     * The method was not found
     *
     * @return JSONObject error
     */
    private JSONObject methodInvalidError(){
        // Code -2, built by callMethod when this class declares no method of the requested name
        // with the bridge signature.
        JSONObject error = new JSONObject();
        error.put("code", -2);
        error.put("message", "method does not exist");
        return error;
    }


    /**
     * Runs synchronously off the UI thread. It returns the same prefix that sendEvent and its
     * siblings prepend, so JavaScript can build listener names such as im.zego.zim.uniapp.error.
     */
    @UniJSMethod (uiThread = false)
    public String prefix(){
        return "im.zego.zim.uniapp.";
    }

    /**
     * Single entry point for JavaScript calls. It runs on the UI thread, so each dispatched method
     * starts there. Results that arrive later through SDK callbacks settle resolve or reject from
     * whichever thread the SDK calls them on.
     */
    @UniJSMethod (uiThread = true)
    public void callMethod(JSONObject param, JSCallback resolve, JSCallback reject){

        String methodName = param.getString("method");
        Log.i("CallMethod", methodName);
        // args becomes the target method's param object. Methods that read keys from it need it to
        // be present, while getVersion ignores it.
        JSONObject args = param.getJSONObject("args");
        try {
            // getDeclaredMethod finds only methods declared in this class whose parameters are
            // exactly (JSONObject, JSCallback, JSCallback). For example,
            // {"method":"login","args":{...}} resolves to login(args, resolve, reject), while a
            // misspelt name such as "logn" rejects with -2.
            Method method = this.getClass().getDeclaredMethod(methodName, JSONObject.class, JSCallback.class, JSCallback.class);
            // Any exception the target throws before returning is wrapped in
            // InvocationTargetException and rejected with -10. Failures the SDK reports later
            // through callbacks arrive instead as ZIM error codes via tranErrorInfo.
            method.invoke(this, args, resolve, reject);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            performUniModuleCallback(reject, methodInvalidError());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            performUniModuleCallback(reject, illegalAccessError(e.getMessage()));
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            performUniModuleCallback(reject, invocationTargetError(e.getTargetException().getMessage()));
        }
    }

    /**
     * Resolves with the version string itself rather than an object, and needs no handle or
     * engine.
     */
    public void getVersion(JSONObject param, JSCallback resolve, JSCallback reject){
        performUniModuleCallback(resolve, ZIM.getVersion());
    }

    /**
     * Applies log settings through the static ZIM API, so it needs no handle and acts on the SDK
     * as a whole. The config object is converted by oZIMLogConfig, and the call resolves null as
     * soon as the static call returns.
     */
    public void setLogConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        JSONObject config = param.getJSONObject("config");
        ZIMLogConfig zimLogConfig = ZIMUniConverter.oZIMLogConfig(config);
        ZIM.setLogConfig(zimLogConfig);
        performUniModuleCallback(resolve, null);
    }

    /**
     * Key and value are passed on as strings without checks. The static call returns nothing, so
     * the promise resolves null in every case that does not throw.
     */
    public void setAdvancedConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        String key = param.getString("key");
        String value = param.getString("value");
        ZIM.setAdvancedConfig(key, value);
        performUniModuleCallback(resolve, null);
    }

    /**
     * areaList is converted with oIntegerNotNullList. type becomes 0 when absent, because
     * getIntValue returns 0 for a missing key. The SDK's Boolean result is wrapped as {"res":
     * value}, so a false result still resolves rather than rejecting.
     */
    public void setGeofencingConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        JSONArray areaList = param.getJSONArray("areaList");
        int type = param.getIntValue("type");
        Boolean res = ZIM.setGeofencingConfig(ZIMUniConverter.oIntegerNotNullList(areaList),
                ZIMGeofencingType.getZIMGeofencingType(type));
        JSONObject result = new JSONObject();
        result.put("res", res);
        performUniModuleCallback(resolve, result);
    }

    /**
     * Static cache configuration built by oZIMCacheConfig; it needs no handle and resolves null
     * once the call returns.
     */
    public void setCacheConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        JSONObject config = param.getJSONObject("config");
        ZIM.setCacheConfig(ZIMUniConverter.oZIMCacheConfig(config));
        performUniModuleCallback(resolve, null);
    }

    public void writeCustomLog(JSONObject param, JSCallback resolve, JSCallback reject){
        String customLog = param.getString("customLog");
        String moduleName = param.getString("moduleName");
        // Each reflective failure is printed and then swallowed. The call therefore resolves with
        // null whether or not the log line was written, and JavaScript cannot tell the two cases
        // apart.
        try {
            // ZIMLogUtil.writeCustomLog is not public, so it is reached through reflection
            Method method = ZIMLogUtil.class.getDeclaredMethod("writeCustomLog",String.class, String.class);
            // setAccessible lifts Java's access check on the non-public method; without it, invoke
            // would throw IllegalAccessException.
            method.setAccessible(true);
            method.invoke(null, customLog, moduleName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        performUniModuleCallback(resolve, null);
    }

    // MARK: - create

    /**
     * 创建实例
     *
     * @param param <p>
     *             <li> handle: 实例 ID</li>
     *             <li> appID: App 的 appID</li><br>
     *             <li> appSign: App 的 appSign</li><br>
     */
    public void createEngine(JSONObject param, JSCallback resolve, JSCallback reject) {

        // appID is read with getLongValue, so a missing value becomes 0. appSign is read with
        // getString, so a missing value becomes null. Both go into ZIMAppConfig unchecked.
        String nativeInstanceId = param.getString("handle");
        long appID = param.getLongValue("appID");
        String appSign = param.getString("appSign");

        ZIMAppConfig zimAppConfig = new ZIMAppConfig();
        zimAppConfig.appID = appID;
        zimAppConfig.appSign = appSign;
        // Any instance returned by ZIM.getInstance() is destroyed before ZIM.create runs, so
        // creating an engine ends the SDK instance that existed before it.
        ZIM instance = ZIM.getInstance();
        if (instance != null){
            instance.destroy();
        }
        // The SDK receives the application context rather than the page context, cast to
        // Application.
        ZIM zim = ZIM.create(zimAppConfig, (Application) mUniSDKInstance.getContext().getApplicationContext());

        if (zim != null) {
            // Both maps are filled before the handler is attached, so the first event from this
            // instance already finds its handle in engineEventMap. Calling with a handle that is
            // already in use replaces its engineMap entry.
            engineMap.put(nativeInstanceId, zim);
            engineEventMap.put(zim, nativeInstanceId);
            // The same zimEventHandler object is attached to every engine, and it tells engines
            // apart only through engineEventMap.
            zim.setEventHandler(zimEventHandler);
            performUniModuleCallback(resolve, null);
        } else {
            // A null instance from ZIM.create is reported as noInstanceError, code -1, the same
            // code used for an unknown handle.
            performUniModuleCallback(reject, noInstanceError());
        }
    }

    // MARK: - destroy

    /**
     * 销毁实例
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同</li>
     */
    public void destroyEngine(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        // An unknown handle skips destruction but still resolves. Calling destroyEngine twice with
        // the same handle therefore succeeds both times.
        if (zim != null) {
            zim.destroy();
            // Removing the entry from both maps keeps later calls and events from finding the
            // destroyed instance under this handle.
            engineMap.remove(nativeInstanceId);
            engineEventMap.remove(zim);
        }
        performUniModuleCallback(resolve, null);
    }

    // MARK： - upload log

    /**
     * 状态信息日志
     *
     * @param param <p>
     *             <li> handle: create ZIM instance ID, </li>
     */
    public void uploadLog(JSONObject param, JSCallback resolve, JSCallback reject){

        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        // This guard opens every handle-bound method below. An unknown handle rejects with -1 and
        // returns before any argument is read or any SDK call is made.
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // Every SDK callback below follows this split: errorInfo.code equal to SUCCESS resolves,
        // and any other code rejects through tranErrorInfo. No callback path calls both resolve
        // and reject.
        zim.uploadLog(new ZIMLogUploadedCallback() {
            @Override
            public void onLogUploaded(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    performUniModuleCallback(resolve, null);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - Login

    /**
     * 登录
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同 </li><br>
     *             <li> userID: 用户 ID </li><br>
     *             <li> config: 登录配置, 具体字段描述如下: </li>
     *
     *             <p>
     *             <li> userName: 用户昵称 </li><br>
     *             <li> token: 第三方 Token </li><br>
     *             <li> isOfflineLogin: 是否为离线登录 </li>
     */
    public void login(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // config must be present, because its fields are read without a null check. A missing
        // config throws inside this method, and callMethod then rejects with -10.
        String userID = param.getString("userID");
        JSONObject config = param.getJSONObject("config");
        ZIMLoginConfig zimLoginConfig = new ZIMLoginConfig();
        zimLoginConfig.userName = config.getString("userName");
        zimLoginConfig.token = config.getString("token");
        // getBooleanValue turns a missing isOfflineLogin into false, while a missing userName or
        // token becomes null.
        zimLoginConfig.isOfflineLogin = config.getBooleanValue("isOfflineLogin");
        // userID and the token are passed exactly as received, so an empty or null value is left
        // for the SDK to judge in its callback.
        zim.login(userID, zimLoginConfig, new ZIMLoggedInCallback() {
            @Override
            public void onLoggedIn(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    performUniModuleCallback(resolve, null);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - Logout

    /**
     * 登出
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同 </li><br>
     */
    public void logout(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // logout returns nothing and takes no callback, so the promise resolves at once, before
        // any logout outcome is known.
        zim.logout();
        performUniModuleCallback(resolve, null);
    }

    // MARK: - RenewToken

    /**
     * 更新 Token
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同 </li><br>
     *             <li> token: 新的 Token </li><br>
     */
    public void renewToken(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String token = param.getString("token");
        // On success the call resolves with the token echoed by the SDK, under the key token.
        zim.renewToken(token, new ZIMTokenRenewedCallback() {
            @Override
            public void onTokenRenewed(String token, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("token", token);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - QueryUserInfo

    /**
     * 查询用户信息
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userIDs: 必填，用户ID列表 </li><br>
     *             <li> config.isQueryFromServer: 是否从服务器查询 </li><br>
     */
    public void queryUsersInfo(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // userIDs goes through oStringNotNullList. config must be present because
        // isQueryFromServer is read from it directly, and a missing flag defaults to false.
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(param.getJSONArray("userIDs"));
        JSONObject config = param.getJSONObject("config");
        ZIMUsersInfoQueryConfig zimUsersInfoQueryConfig = new ZIMUsersInfoQueryConfig();
        zimUsersInfoQueryConfig.isQueryFromServer = config.getBooleanValue("isQueryFromServer");
        // Partial failure still resolves. Users the SDK could not query arrive converted under
        // errorUserList beside the found users in userList.
        zim.queryUsersInfo(userIDs, zimUsersInfoQueryConfig, new ZIMUsersInfoQueriedCallback() {
            @Override
            public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("userList", ZIMUniConverter.mZIMUserFullInfoList(userList));
                    object.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserName

    /**
     * 修改用户昵称
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userName: 用户名字 </li><br>
     */
    public void updateUserName(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String userName = param.getString("userName");
        // Resolves with the name the SDK reports back, under userName, rather than the name that
        // was sent.
        zim.updateUserName(userName, new ZIMUserNameUpdatedCallback() {
            @Override
            public void onUserNameUpdated(String userName, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("userName", userName);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserAvatarUrl

    /**
     * 修改用户头像
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userAvatarUrl: 用户头像地址 </li><br>
     */
    public void updateUserAvatarUrl(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String userAvatarUrl = param.getString("userAvatarUrl");
        // Resolves with the URL the SDK echoes back, under userAvatarUrl.
        zim.updateUserAvatarUrl(userAvatarUrl, new ZIMUserAvatarUrlUpdatedCallback() {
            @Override
            public void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("userAvatarUrl", userAvatarUrl);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserExtendedData

    /**
     * 修改用户扩展字段
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> extendedData: 扩展字段 </li><br>
     */
    public void updateUserExtendedData(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String extendedData = param.getString("extendedData");
        // Resolves with the extended data the SDK echoes back, under extendedData.
        zim.updateUserExtendedData(extendedData, new ZIMUserExtendedDataUpdatedCallback() {
            @Override
            public void onUserExtendedDataUpdated(String extendedData, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("extendedData", extendedData);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserOfflinePushRule

    /**
     * 修改用户离线推送规则
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> offlinePushRule: 离线推送规则 </li><br>
     */
    public void updateUserOfflinePushRule(JSONObject param, JSCallback resolve, JSCallback reject){
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        JSONObject offlinePushRuleObject = param.getJSONObject("offlinePushRule");
        // The rule object is built by oZIMUserOfflinePushRule, and the rule the SDK returns comes
        // back converted by mZIMUserOfflinePushRule under offlinePushRule.
        ZIMUserOfflinePushRule offlinePushRule = ZIMUniConverter.oZIMUserOfflinePushRule(offlinePushRuleObject);
        zim.updateUserOfflinePushRule(offlinePushRule, new ZIMUserOfflinePushRuleUpdatedCallback() {
            @Override
            public void onUserOfflinePushRuleInfoUpdated(ZIMUserOfflinePushRule offlinePushRule, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("offlinePushRule", ZIMUniConverter.mZIMUserOfflinePushRule(offlinePushRule));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - QuerySelfUserInfo

    /**
     * 查询自己的用户信息
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     */
    public void querySelfUserInfo(JSONObject param, JSCallback resolve, JSCallback reject){
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // Takes no input besides the handle, and resolves with the converted info under
        // selfUserInfo.
        zim.querySelfUserInfo(new ZIMSelfUserInfoQueriedCallback() {
            @Override
            public void onSelfUserInfoQueried(ZIMSelfUserInfo userInfo,ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("selfUserInfo", ZIMUniConverter.mZIMSelfUserInfo(userInfo));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - QueryUsersStatus

    /**
     * 查询用户在线状态
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userIDs: 用户 ID </li><br>
     */
    public void queryUsersStatus(JSONObject param, JSCallback resolve, JSCallback reject){
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (null == zim){
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // Users whose status could not be queried come back converted under errorUserList, and the
        // call still resolves with the statuses that were found.
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(param.getJSONArray("userIDs"));

        zim.queryUsersStatus(userIDs, new ZIMUsersStatusQueriedCallback() {
            @Override
            public void onUsersStatusQueried(ArrayList<ZIMUserStatus> userStatusList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS){
                    JSONObject object = new JSONObject();
                    object.put("userStatusList", ZIMUniConverter.mZIMUserStatusList(userStatusList));
                    object.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void subscribeUsersStatus(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        // An unknown handle fails fast through errorCallBack with noInstanceError and returns
        // without touching the SDK.
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }

        // userIDs and config go through their converters. errorUserList lists users that could not
        // be subscribed while the call as a whole succeeds.
        zim.subscribeUsersStatus(ZIMUniConverter.oStringNotNullList(options.getJSONArray("userIDs")),
                ZIMUniConverter.oZIMUserStatusSubscribeConfig(options.getJSONObject("config")),
                new ZIMUsersStatusSubscribedCallback() {
                    @Override
                    public void onUsersStatusSubscribed(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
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
        // Unsubscribing takes only the user ID list and no config; users that failed are reported
        // under errorUserList.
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
        // The whole config object goes to oZIMSubscribedUserStatusQueryConfig, and the result list
        // is converted under userStatusSubscriptionList.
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
        // conversationType arrives as an integer and is mapped with getZIMConversationType; a
        // missing value is read as 0 before mapping.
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
        // config must be present. count defaults to 0 when absent, and nextConversation is
        // whatever oZIMConversation builds from the optional nextConversation object.
        com.alibaba.fastjson.JSONObject configObject = options.getJSONObject("config");
        ZIMConversationQueryConfig config = new ZIMConversationQueryConfig();
        config.nextConversation = ZIMUniConverter.oZIMConversation(configObject.getJSONObject("nextConversation"));
        config.count = configObject.getIntValue("count");
        // The filter option is a separate top-level argument, option, not part of config, and is
        // converted by oZIMConversationFilterOption.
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

    public void queryConversationPinnedList(com.alibaba.fastjson.JSONObject options, JSCallback successCallBack, JSCallback errorCallBack) {
        String handle = options.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errorCallBack,noInstanceError());
            return;
        }
        // Pinned conversations use the same config building as queryConversationList, including
        // the required config object, but take no filter option.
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
        // The SDK's total is returned under unreadMessageCount, not under totalUnreadMessageCount
        // as in the matching event.
        zim.queryConversationTotalUnreadMessageCount(ZIMUniConverter.oZIMConversationTotalUnreadMessageCountQueryConfig(options.getJSONObject("config")), new ZIMConversationTotalUnreadMessageCountQueriedCallback() {
            @Override
            public void onConversationTotalUnreadMessageCountQueried(int totalUnreadMessageCount, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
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

        // The delete options come from config through oZIMConversationDeleteConfig. The result
        // echoes the conversationID and the integer type that the SDK reports back.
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
        // Deleting all conversations reports only an error, so success resolves null with no data.
        zim.deleteAllConversations(ZIMUniConverter.oZIMConversationDeleteConfig(options.getJSONObject("config")), new ZIMConversationsAllDeletedCallback() {
            @Override
            public void onConversationsAllDeleted(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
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

        // The SDK takes the status first, then the conversationID and type. status and
        // conversationType both arrive as integers and are mapped to their enums.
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
        // isPinned defaults to false when absent, so a missing flag requests the unpinned state
        // for the conversation.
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
        // conversationInfos is converted as a whole list of base infos by
        // oZIMConversationBaseInfoList.
        ArrayList<ZIMConversationBaseInfo> conversationInfos = ZIMUniConverter.oZIMConversationBaseInfoList(options.getJSONArray("conversationInfos"));
        // markType is read with getInteger and passed on as given. enable defaults to false when
        // absent.
        zim.setConversationMark(options.getInteger("markType"), options.getBooleanValue("enable"), conversationInfos, new ZIMConversationMarkSetCallback() {
            @Override
            public void onConversationMarkSet(ArrayList<ZIMConversationBaseInfo> failedConversationInfos, ZIMError errorInfo) {
                // Conversations the SDK could not mark come back under failedConversationInfos,
                // and the call still resolves.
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

        // Clears one conversation's unread count. The result echoes the conversationID and the
        // integer type reported by the SDK.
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
        // Clears the total across conversations. Success carries no data and resolves null.
        zim.clearConversationTotalUnreadMessageCount(new ZIMConversationTotalUnreadMessageCountClearedCallback() {
            @Override
            public void onConversationTotalUnreadMessageCountCleared(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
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
        // message is built by oZIMMessage, conversationType is mapped from an integer, and the
        // send options come from config through oZIMMessageSendConfig.
        ZIMMessage message = ZIMUniConverter.oZIMMessage(options.getJSONObject("message"));
        String conversationID = options.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(options.getIntValue("conversationType"));
        com.alibaba.fastjson.JSONObject configObject = options.getJSONObject("config");
        // messageAttachedHandle is captured by the callback below. It tags messageAttached events
        // so JavaScript can match them to this particular send.
        String messageAttachedHandle = options.getString("messageAttachedHandle");
        zim.sendMessage(message, conversationID,
                conversationType,
                ZIMUniConverter.oZIMMessageSendConfig(configObject),
                new ZIMMessageSentCallback() {
                    @Override
                    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                        // onMessageSent settles the promise with the converted message.
                        // onMessageAttached only emits an event and never settles the promise.
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("message", ZIMUniConverter.mZIMMessage(message));
                            performUniModuleCallback(successCallBack,object);
                        } else {
                            performUniModuleCallback(errorCallBack,tranErrorInfo(errorInfo));
                        }
                    }

                    @Override
                    public void onMessageAttached(ZIMMessage message) {
                        sendMessageAttachEvent(messageAttachedHandle, ZIMUniConverter.mZIMMessage(message));
                    }
                });
    }

    public void updateMessageLocalExtendedData(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {

        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // The new local data and the target message are both taken from param. resolve receives
        // the converted message that the SDK returns.
        String localExtendedData = info.getString("localExtendedData");
        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));

        current.updateMessageLocalExtendedData(localExtendedData, message, new ZIMMessageLocalExtendedDataUpdatedCallback() {
            @Override
            public void onMessageExtendedDataUpdated(ZIMMessage message, ZIMError errorInfo) {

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


    public void sendMediaMessage(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {

        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        ZIMMessage message = ZIMUniConverter.oZIMMessage(info.getJSONObject("message"));
        String toConversationID = info.getString("toConversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));
        ZIMMessageSendConfig config = ZIMUniConverter.oZIMMessageSendConfig(info.getJSONObject("config"));
        // progressHandle tags mediaUploadingProgress events and messageAttachedHandle tags
        // messageAttached events for this one send.
        String progressHandle = info.getString("progressHandle");
        String messageAttachedHandle = info.getString("messageAttachedHandle");

        // The converted message must be a ZIMMediaMessage. Any other subtype throws
        // ClassCastException here, before the SDK is called; callMethod then rejects with -10.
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
                // Each progress event carries the converted message and the two byte counts as
                // longs. For example, halfway through a 2000-byte file the data is [message, 1000,
                // 2000].
                sendProgressEvent("mediaUploadingProgress", progressHandle, ZIMUniConverter.mZIMMessage(message), currentFileSize, totalFileSize);
            }

            @Override
            public void onMessageAttached(ZIMMediaMessage message) {
                sendMessageAttachEvent(messageAttachedHandle, ZIMUniConverter.mZIMMessage(message));
            }
        });
    }

    public void deleteMessages(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // messageList must be present. Each element is cast to a fastjson JSONObject and
        // converted, so a non-object element throws here and callMethod rejects with -10.
        JSONArray messageList = info.getJSONArray("messageList");

        ArrayList<ZIMMessage> tempMessageList = new ArrayList<>();
        for (Object element : messageList.toArray()) {
            tempMessageList.add(ZIMUniConverter.oZIMMessage((com.alibaba.fastjson.JSONObject) element));
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));
        // Deletion options come from config through oZIMMessageDeleteConfig. The result echoes the
        // conversationID and integer type.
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

        // Deletes every message of one conversation with the same config handling as
        // deleteMessages, and echoes the conversationID and integer type.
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

    public void deleteAllConversationMessages(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMMessageDeleteConfig config = ZIMUniConverter.oZIMMessageDeleteConfig(info.getJSONObject("config"));
        // Clears the messages of all conversations. Success resolves with an empty object rather
        // than null.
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

        // The draft text goes first, then the conversation it belongs to. The result echoes the
        // conversationID and integer type.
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
        // The progress key read here is mediaUploadingProgressHandle, not progressHandle as in
        // sendMediaMessage. Its value still ends up in the progressHandle field of the
        // mediaUploadingProgress event payload.
        String mediaUploadingProgressHandle = info.getString("mediaUploadingProgressHandle");
        String messageAttachedHandle = info.getString("messageAttachedHandle");

        // toOriginalMessage identifies the message being replied to. It and the reply are both
        // built with oZIMMessage, and the send options with oZIMMessageSendConfig.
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
                // The progress callback receives a ZIMMessage here, not a ZIMMediaMessage, because
                // ZIMMessageSentFullCallback declares it that way. The event payload has the same
                // three-value layout as in sendMediaMessage.
                sendProgressEvent("mediaUploadingProgress", mediaUploadingProgressHandle, ZIMUniConverter.mZIMMessage(message), currentFileSize, totalFileSize);
            }

            @Override
            public void onMessageAttached(ZIMMessage message) {
                sendMessageAttachEvent(messageAttachedHandle, ZIMUniConverter.mZIMMessage(message));
            }
        });
    }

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
                // nextFlag is a long, and rootRepliedInfo is converted with
                // mZIMMessageRootRepliedInfo. Both go to JavaScript beside the converted
                // messageList.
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

    public void queryHistoryMessage(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {
        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        // config must be present. count defaults to 0 and reverse to false when absent, while
        // nextMessage is built from the optional nextMessage object.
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
                    // The type is taken from the callback's queriedConversationType, the SDK's own
                    // report, and sent as an integer.
                    resultData.put("conversationType", queriedConversationType.value());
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
        // The message sequence numbers are converted to a list of Long by oLongNotNullList.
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

        // senderUserID is passed separately from the message object, and resolve returns the
        // converted message that the SDK reports as inserted.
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

    public void sendConversationMessageReceiptRead(com.alibaba.fastjson.JSONObject info, JSCallback resolve, JSCallback reject) {

        String handle = info.getString("handle");
        ZIM current = engineMap.get(handle);
        if (current == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        // Sends a read receipt for a whole conversation. The result echoes the conversationID and
        // integer type.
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
        for (Object element : messageList.toArray()) {
            tempMessageList.add(ZIMUniConverter.oZIMMessage((com.alibaba.fastjson.JSONObject) element));
        }
        String conversationID = info.getString("conversationID");
        ZIMConversationType conversationType = ZIMConversationType.getZIMConversationType(info.getIntValue("conversationType"));

        current.sendMessageReceiptsRead(tempMessageList, conversationID, conversationType, new ZIMMessageReceiptsReadSentCallback() {
            @Override
            public void onMessageReceiptsReadSent(String conversationID, ZIMConversationType conversationType, ArrayList<Long> errorMessageIDs, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject resultData = new com.alibaba.fastjson.JSONObject();
                    resultData.put("conversationID", conversationID);
                    resultData.put("conversationType", conversationType.value());

                    // Failed message IDs are sent as decimal strings. A 64-bit ID such as
                    // 9007199254740993 is beyond the range where a JavaScript number is exact,
                    // while the string keeps every digit.
                    ArrayList<String> tempErrorMessageList = new ArrayList<>();
                    for (Long element : errorMessageIDs) {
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

    public void queryMessageReceiptsInfo(com.alibaba.fastjson.JSONObject params, final JSCallback callback, JSCallback errCb) {
        String handle = params.getString("handle");
        ZIM zim = this.engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(errCb, noInstanceError());
            return;
        }

        // Uses the same per-element cast and conversion as deleteMessages, so a non-object element
        // in messageList throws before the SDK is called.
        JSONArray jsMessageList = params.getJSONArray("messageList");
        ArrayList<ZIMMessage> list = new ArrayList<>();
        for (Object item : jsMessageList.toArray()) {
            list.add(ZIMUniConverter.oZIMMessage((com.alibaba.fastjson.JSONObject) item));
        }

        zim.queryMessageReceiptsInfo(list ,params.getString("conversationID") ,ZIMConversationType.getZIMConversationType(params.getIntValue("conversationType")) ,new ZIMMessageReceiptsInfoQueriedCallback() {
            @Override
            public void onMessageReceiptsInfoQueried(ArrayList<ZIMMessageReceiptInfo> infos, ArrayList<Long> errorMessageIDs, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("infos", ZIMUniConverter.mZIMMessageReceiptInfoList(infos));
                    // As in sendMessageReceiptsRead, IDs that failed are turned into strings, here
                    // with Long.toString, which gives the same decimal digits.
                    ArrayList<String> errorMessageIDStrings = new ArrayList<>();
                    for (Long errorMessageID : errorMessageIDs) {
                        errorMessageIDStrings.add(errorMessageID.toString());
                    }
                    r.put("errorMessageIDs", errorMessageIDStrings);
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

        ZIMMessage msg = ZIMUniConverter.oZIMMessage(params.getJSONObject("message"));
        com.alibaba.fastjson.JSONObject jsConfig = params.getJSONObject("config");
        String groupID = params.getString("groupID");
        // read defaults to false when absent, which selects the unread member list below.
        boolean read = params.getBooleanValue("read");

        ZIMGroupMessageReceiptMemberQueryConfig config = ZIMUniConverter.oZIMGroupMessageReceiptMemberQueryConfig(jsConfig);

        // One callback object serves both queries. Read and unread results therefore share the
        // payload groupID, an int nextFlag and the converted userList.
        ZIMGroupMessageReceiptMemberListQueriedCallback cb = new ZIMGroupMessageReceiptMemberListQueriedCallback() {
            @Override
            public void onGroupMessageReceiptMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> memberList, int nextFlag, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("groupID", groupID);
                    r.put("nextFlag", nextFlag);
                    r.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(memberList));
                    performUniModuleCallback(callback, r);
                } else {
                    performUniModuleCallback(errCb, tranErrorInfo(errorInfo));
                }
            }
        };

        // For example, read set to true calls queryGroupMessageReceiptReadMemberList, while read
        // set to false or left out calls the Unread variant with the same message, groupID and
        // config.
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
        // The revoke options come from config via oZIMMessageRevokeConfig, and the revoked message
        // comes back converted under message.
        ZIMMessageRevokeConfig config = ZIMUniConverter.oZIMMessageRevokeConfig(jsConfig);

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

        // reactionType is a plain string passed as given. The SDK's resulting reaction is
        // converted with mZIMMessageReaction under reaction.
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

        // Mirrors addMessageReaction and resolves with the same reaction payload.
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
        ZIMMessageReactionUserQueryConfig config = ZIMUniConverter.oZIMMessageReactionUserQueryConfig(data);

        zim.queryMessageReactionUserList(msg, config, new ZIMMessageReactionUserListQueriedCallback() {
            @Override
            public void onMessageReactionUserListQueried(ZIMMessage message, ArrayList<ZIMMessageReactionUserInfo> userList, String reactionType, long nextFlag, int totalCount, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    r.put("reactionType", reactionType);
                    r.put("nextFlag", nextFlag);
                    r.put("totalCount", totalCount);
                    // Each reaction user is reduced to {userID}; no other field of
                    // ZIMMessageReactionUserInfo reaches JavaScript. The reactionType, long
                    // nextFlag and int totalCount come from the callback alongside it.
                    JSONArray arr = new JSONArray();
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

        // The cast requires the converted message to be a combine message. Any other type throws
        // ClassCastException here, before the SDK is called, and callMethod rejects with -10.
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
        // fileType is mapped from an integer to ZIMMediaFileType; a missing value is read as 0.
        ZIMMediaFileType mediaFileType = ZIMMediaFileType.getZIMMediaFileType(params.getIntValue("fileType"));
        String progressHandle = params.getString("progressHandle");

        // The cast requires "message" to convert to a media message. Any other type throws
        // ClassCastException here, before ZIM is called; callMethod then rejects with -10.
        zim.downloadMediaFile((ZIMMediaMessage) msg, mediaFileType, new ZIMMediaDownloadedCallback() {
            @Override
            public void onMediaDownloadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                // Downloading progress is sent as mediaDownloadingProgress with data [message,
                // currentFileSize, totalFileSize], routed by progressHandle.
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

        // roomInfo and config are converted separately. On success the full room info comes back
        // converted under roomInfo.
        ZIMRoomInfo info = ZIMUniConverter.oZIMRoomInfo(params.getJSONObject("roomInfo"));
        ZIMRoomAdvancedConfig config = ZIMUniConverter.oZIMRoomAdvancedConfig(params.getJSONObject("config"));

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

        // enterRoom takes the same inputs as createRoom and resolves with the same roomInfo key.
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
        // joinRoom needs only a roomID; the full room info comes back under roomInfo.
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
        // isCreateWhenRoomNotExisted defaults to false when absent, while fromRoomID and the
        // target room info are read as given.
        boolean isCreate = params.getBooleanValue("isCreateWhenRoomNotExisted");
        ZIMRoomAdvancedConfig config = ZIMUniConverter.oZIMRoomAdvancedConfig(params.getJSONObject("config"));

        zim.switchRoom(fromRoomID, toRoomInfo, isCreate, config, new ZIMRoomSwitchedCallback() {
            @Override
            public void onRoomSwitched(ZIMRoomFullInfo toRoomInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
                    // The target room's info is returned under roomInfo, the same key that create,
                    // enter and join use.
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
        // Resolves with the roomID that the SDK reports as left.
        zim.leaveRoom(roomID, new ZIMRoomLeftCallback() {
            @Override
            public void onRoomLeft(String roomID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject r = new com.alibaba.fastjson.JSONObject();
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
        ZIMRoomMemberQueryConfig config = ZIMUniConverter.oZIMRoomMemberQueryConfig(data);
        // The room member query's nextFlag is a String, unlike the int flags of group and friend
        // queries, and it is returned unchanged beside memberList.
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

    // 1.query the number of users in the room
    public void queryRoomOnlineMemberCount(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        // Returns the roomID and the online count as an int.
        zim.queryRoomOnlineMemberCount(roomID, new ZIMRoomOnlineMemberCountQueriedCallback() {
            @Override
            public void onRoomOnlineMemberCountQueried(String roomID, int count, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    result.put("count", count);
                    performUniModuleCallback(resolve, result);
                } else {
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
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    // The map is converted to a JSON object with mHashMapToJSONObject before it is put.
                    result.put("roomAttributes", ZIMUniConverter.mHashMapToJSONObject(roomAttributes));
                    performUniModuleCallback(resolve, result);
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
        // roomAttributes is turned into a HashMap of strings by oJsonObjectToHashMap, and the set
        // options come from oZIMRoomAttributesSetConfig.
        HashMap<String, String> roomAttributes
                = ZIMUniConverter.oJsonObjectToHashMap(params.getJSONObject("roomAttributes"));
        String roomID = params.getString("roomID");
        ZIMRoomAttributesSetConfig config = ZIMUniConverter
                .oZIMRoomAttributesSetConfig(params.getJSONObject("config"));
        zim.setRoomAttributes(roomAttributes, roomID, config, new ZIMRoomAttributesOperatedCallback() {
            @Override
            public void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    // errorKeys lists attributes the SDK did not apply, and the call still
                    // resolves when the list is not empty.
                    result.put("errorKeys", errorKeys);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void deleteRoomAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        // The keys to delete come as a string list. Keys that fail come back under errorKeys while
        // the call still resolves.
        ArrayList<String> keys = ZIMUniConverter.oStringNotNullList(params.getJSONArray("keys"));
        String roomID = params.getString("roomID");
        ZIMRoomAttributesDeleteConfig config = ZIMUniConverter
                .oZIMRoomAttributesDeleteConfig(params.getJSONObject("config"));
        zim.deleteRoomAttributes(keys, roomID, config, new ZIMRoomAttributesOperatedCallback() {
            @Override
            public void onRoomAttributesOperated(String roomID, ArrayList<String> errorKeys, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    result.put("errorKeys", errorKeys);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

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
        // Begin returns nothing and resolves null at once. The outcome is reported only by the
        // callback of endRoomAttributesBatchOperation for the same roomID.
        zim.beginRoomAttributesBatchOperation(roomID, config);
        performUniModuleCallback(resolve, null);
    }

    public void endRoomAttributesBatchOperation(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String roomID = params.getString("roomID");
        // Resolves with the roomID once the SDK reports that the batch operation has ended.
        zim.endRoomAttributesBatchOperation(roomID, new ZIMRoomAttributesBatchOperatedCallback() {
            @Override
            public void onRoomAttributesBatchOperated(String roomID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void setRoomMembersAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        // The same attribute map is applied to every user in userIDs. Users that fail are listed
        // under errorUserList as plain strings, not converted objects.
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
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    result.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesOperatedInfoList(infos));
                    result.put("errorUserList", errorUserList);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryRoomMembers(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        String roomID = params.getString("roomID");
        // Members found are converted under memberList, and users that could not be queried are
        // converted under errorUserList.
        zim.queryRoomMembers(userIDs, roomID, new ZIMRoomMembersQueriedCallback() {
            @Override
            public void onRoomMembersQueried(String roomID, ArrayList<ZIMRoomMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    result.put("memberList", ZIMUniConverter.mZIMRoomMemberInfoList(userList));
                    result.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryRoomMembersAttributes(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        String roomID = params.getString("roomID");
        // Returns the attributes for the listed users in the given room, converted as a list under
        // infos.
        zim.queryRoomMembersAttributes(userIDs, roomID, new ZIMRoomMembersAttributesQueriedCallback() {
            @Override
            public void onRoomMembersAttributesQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    result.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesInfoList(infos));
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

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
        // Paged variant: config comes from oZIMRoomMemberAttributesQueryConfig, and the String
        // nextFlag is returned with each page.
        zim.queryRoomMemberAttributesList(roomID, config, new ZIMRoomMemberAttributesListQueriedCallback() {
            @Override
            public void onRoomMemberAttributesListQueried(String roomID, ArrayList<ZIMRoomMemberAttributesInfo> infos, String nextFlag, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomID", roomID);
                    result.put("infos", ZIMUniConverter.mZIMRoomMemberAttributesInfoList(infos));
                    result.put("nextFlag", nextFlag);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void leaveAllRoom(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        // Takes no room list. The SDK reports which roomIDs it left, and they are sent as a plain
        // string list.
        zim.leaveAllRoom(new ZIMRoomAllLeftCallback() {
            @Override
            public void onRoomAllLeft(ArrayList<String> roomIDs, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("roomIDs", roomIDs);
                    performUniModuleCallback(resolve, result);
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
        // groupInfo, the initial member IDs and the advanced config are each converted separately
        // before the call.
        ZIMGroupInfo groupInfo = ZIMUniConverter.oZIMGroupInfo(params.getJSONObject("groupInfo"));
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs"));
        ZIMGroupAdvancedConfig config = ZIMUniConverter.oZIMGroupAdvancedConfig(params.getJSONObject("config"));
        zim.createGroup(groupInfo, userIDs, config, new ZIMGroupCreatedCallback() {
            @Override
            public void onGroupCreated(ZIMGroupFullInfo groupInfo, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                // Members added go under userList and members that could not be added go under
                // errorUserList, together with the new group's full info.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
                    result.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
                    result.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void joinGroup(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String groupID = params.getString("groupID");
        // Joining needs only the groupID and resolves with the joined group's full info under
        // groupInfo.
        zim.joinGroup(groupID, new ZIMGroupJoinedCallback() {
            @Override
            public void onGroupJoined(ZIMGroupFullInfo groupInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void leaveGroup(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        String groupID = params.getString("groupID");
        // Leaving and dismissing both resolve with the groupID that the SDK reports.
        zim.leaveGroup(groupID, new ZIMGroupLeftCallback() {
            @Override
            public void onGroupLeft(String groupID, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("groupID", groupID);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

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
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("groupID", groupID);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void queryGroupList(final com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return ;
        }
        // Takes no arguments besides the handle; the converted groups go under groupList.
        zim.queryGroupList(new ZIMGroupListQueriedCallback() {
            @Override
            public void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("groupList", ZIMUniConverter.mZIMGroupList(groupList));
                    performUniModuleCallback(resolve, result);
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
        // The SDK takes the notice before the groupID, while its callback reports the groupID
        // first. The result uses the keys groupID and groupNotice.
        zim.updateGroupNotice(groupNotice, groupID, new ZIMGroupNoticeUpdatedCallback() {
            @Override
            public void onGroupNoticeUpdated(String groupID, String notice, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                    result.put("groupID", groupID);
                    result.put("groupNotice", notice);
                    performUniModuleCallback(resolve, result);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

	public void updateGroupName(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupName = params.getString("groupName");
		String groupID = params.getString("groupID");
		// Name, avatar and alias updates share this shape: the new value first, then the groupID,
		// with a result that echoes both under their own keys.
		engine.updateGroupName(groupName, groupID, new ZIMGroupNameUpdatedCallback() {
			@Override
			public void onGroupNameUpdated(String groupID, String groupName, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupName", groupName);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void updateGroupAvatarUrl(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupAvatarUrl = params.getString("groupAvatarUrl");
		String groupID = params.getString("groupID");
		engine.updateGroupAvatarUrl(groupAvatarUrl, groupID, new ZIMGroupAvatarUrlUpdatedCallback() {
			@Override
			public void onGroupAvatarUrlUpdated(String groupID, String groupAvatarUrl, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAvatarUrl", groupAvatarUrl);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void updateGroupAlias(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupAlias = params.getString("groupAlias");
		String groupID = params.getString("groupID");
		engine.updateGroupAlias(groupAlias, groupID, new ZIMGroupAliasUpdatedCallback() {
			@Override
			public void onGroupAliasUpdated(String groupID, String groupAlias, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAlias", groupAlias);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupInfo(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// Resolves with the converted full info under groupInfo.
		engine.queryGroupInfo(groupID, new ZIMGroupInfoQueriedCallback() {
			@Override
			public void onGroupInfoQueried(ZIMGroupFullInfo groupInfo, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void setGroupAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		// groupAttributes becomes a string HashMap. Keys the SDK could not set come back in
		// errorKeys, and the call still resolves.
		java.util.HashMap<String, String> groupAttributes = ZIMUniConverter.oJsonObjectToHashMap(params.getJSONObject("groupAttributes"));
		
		String groupID = params.getString("groupID");
		engine.setGroupAttributes(groupAttributes, groupID, new ZIMGroupAttributesOperatedCallback() {
			@Override
			public void onGroupAttributesOperated(String groupID, ArrayList<String> errorKeys, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("errorKeys", errorKeys);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void deleteGroupAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		// keys is converted inline with oStringNotNullList, and failures are reported in
		// errorKeys.
		engine.deleteGroupAttributes(ZIMUniConverter.oStringNotNullList(params.getJSONArray("keys")), groupID, new ZIMGroupAttributesOperatedCallback() {
			@Override
			public void onGroupAttributesOperated(String groupID, ArrayList<String> errorKeys, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("errorKeys", errorKeys);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		engine.queryGroupAttributes(ZIMUniConverter.oStringNotNullList(params.getJSONArray("keys")), groupID, new ZIMGroupAttributesQueriedCallback() {
			@Override
			public void onGroupAttributesQueried(String groupID, HashMap<String, String> groupAttributes, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					// The HashMap is put as it is, without the mHashMapToJSONObject step that
					// queryRoomAllAttributes applies.
					outModel.put("groupAttributes", groupAttributes);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupAllAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// Same payload as queryGroupAttributes, but covering every attribute of the group rather
		// than a list of keys.
		engine.queryGroupAllAttributes(groupID, new ZIMGroupAttributesQueriedCallback() {
			@Override
			public void onGroupAttributesQueried(String groupID, HashMap<String, String> groupAttributes, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAttributes", groupAttributes);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void setGroupMemberNickname(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String nickname = params.getString("nickname");
		String forUserID = params.getString("forUserID");
		String groupID = params.getString("groupID");
		// The nickname is set for forUserID in groupID, and the result echoes all three values as
		// the SDK reports them.
		engine.setGroupMemberNickname(nickname, forUserID, groupID, new ZIMGroupMemberNicknameUpdatedCallback() {
			@Override
			public void onGroupMemberNicknameUpdated(String groupID, String forUserID, String nickname, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("forUserID", forUserID);
					outModel.put("nickname", nickname);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void setGroupMemberRole(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		// role is an integer read with getIntValue, so a missing role is sent as 0.
		int role = params.getIntValue("role");
		String forUserID = params.getString("forUserID");
		String groupID = params.getString("groupID");
		engine.setGroupMemberRole(role, forUserID, groupID, new ZIMGroupMemberRoleUpdatedCallback() {
			@Override
			public void onGroupMemberRoleUpdated(String groupID, String forUserID, int role, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("forUserID", forUserID);
					outModel.put("role", role);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void transferGroupOwner(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String toUserID = params.getString("toUserID");
		String groupID = params.getString("groupID");
		// Resolves with the groupID and the new owner's toUserID as echoed by the SDK.
		engine.transferGroupOwner(toUserID, groupID, new ZIMGroupOwnerTransferredCallback() {
			@Override
			public void onGroupOwnerTransferred(String groupID, String toUserID, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("toUserID", toUserID);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupMemberInfo(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String userID = params.getString("userID");
		String groupID = params.getString("groupID");
		// One member's info comes back converted under userInfo, beside the groupID.
		engine.queryGroupMemberInfo(userID, groupID, new ZIMGroupMemberInfoQueriedCallback() {
			@Override
			public void onGroupMemberInfoQueried(String groupID, ZIMGroupMemberInfo userInfo, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("userInfo", ZIMUniConverter.mZIMGroupMemberInfo(userInfo));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void inviteUsersIntoGroup(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		// Invited members come back under userList and failures under errorUserList; the call
		// resolves even when only some users succeed.
		engine.inviteUsersIntoGroup(ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs")), groupID, new ZIMGroupUsersInvitedCallback() {
			@Override
			public void onGroupUsersInvited(String groupID, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
					outModel.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void kickGroupMembers(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		// kickedUserIDList is a plain string list, while users that could not be removed come back
		// converted under errorUserList.
		engine.kickGroupMembers(ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs")), groupID, new ZIMGroupMemberKickedCallback() {
			@Override
			public void onGroupMemberKicked(String groupID, ArrayList<String> kickedUserIDList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("kickedUserIDList", kickedUserIDList);
					outModel.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupMemberList(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		com.alibaba.fastjson.JSONObject configJson = params.getJSONObject("config");
		// config goes through oZIMGroupMemberQueryConfig, and the int nextFlag is returned with
		// each page of userList.
		engine.queryGroupMemberList(groupID, ZIMUniConverter.oZIMGroupMemberQueryConfig(configJson), new ZIMGroupMemberListQueriedCallback() {
			@Override
			public void onGroupMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("nextFlag", nextFlag);
					outModel.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupMemberCount(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// Returns the member count as an int, together with the groupID.
		engine.queryGroupMemberCount(groupID, new ZIMGroupMemberCountQueriedCallback() {
			@Override
			public void onGroupMemberCountQueried(String groupID, int count, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("count", count);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void sendGroupJoinApplication(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		com.alibaba.fastjson.JSONObject configJson = params.getJSONObject("config");
		// The application config is converted by oZIMGroupJoinApplicationSendConfig. Success
		// echoes only the groupID.
		engine.sendGroupJoinApplication(groupID, ZIMUniConverter.oZIMGroupJoinApplicationSendConfig(configJson), new ZIMGroupJoinApplicationSentCallback() {
			@Override
			public void onGroupJoinApplicationSent(String groupID, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

    public void sendGroupInviteApplications(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        // userIDs and config are converted before the call. Users the invitations could not reach
        // come back under errorUserList.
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
        // The applicant's userID and the groupID are echoed back on success.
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
        // Accepting an invitation returns the group's full info and the inviter, with the inviter
        // renamed to inviterUserID.
        engine.acceptGroupInviteApplication(userID, groupID, config, new ZIMGroupInviteApplicationAcceptedCallback() {

            @Override
            public void onGroupInviteApplicationAccepted(ZIMGroupFullInfo groupInfo, String inviter, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject callbackJsObject = new JSONObject();
                    callbackJsObject.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
                    callbackJsObject.put("inviterUserID", inviter);
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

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
        // Mirrors acceptGroupJoinApplication: the result echoes the groupID and userID.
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
        // The inviter comes back renamed to inviterUserID, next to the groupID.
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

    public void queryGroupApplicationList(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        ZIMGroupApplicationListQueryConfig config = ZIMUniConverter.oZIMGroupApplicationListQueryConfig(
            jsObject.getJSONObject("config"));
        // Takes only config. The int nextFlag and the converted applicationList are returned.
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

    public void updateGroupJoinMode(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String groupID = jsObject.getString("groupID");
        // mode is an integer mapped to ZIMGroupJoinMode, and a missing mode reads as 0. The result
        // reports the applied mode back as its integer value.
        ZIMGroupJoinMode mode = ZIMGroupJoinMode.getZIMGroupJoinMode(jsObject.getIntValue("mode"));
        engine.updateGroupJoinMode(mode, groupID, new ZIMGroupJoinModeUpdatedCallback() {

            @Override
            public void onGroupJoinModeUpdated(String groupID, ZIMGroupJoinMode mode, ZIMError errorInfo) {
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

    public void updateGroupInviteMode(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String groupID = jsObject.getString("groupID");
        // Uses the same integer-to-enum handling as updateGroupJoinMode, applied to the invite
        // mode.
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

    public void updateGroupBeInviteMode(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String groupID = jsObject.getString("groupID");
        // Uses the same handling again, for ZIMGroupBeInviteMode.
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

    public void muteGroup(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        // isMute defaults to false when absent. The SDK's mute info is returned under
        // muteGroupInfo rather than muteInfo.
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
                    callbackJsObject.put("muteGroupInfo", ZIMUniConverter.mZIMGroupMuteInfo(muteInfo));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void muteGroupMembers(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        // Results are renamed on the way out: mutedDuration becomes duration and mutedUserList
        // becomes mutedUserIDs, with failures converted under errorUserList.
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
                    callbackJsObject.put("mutedUserIDs", mutedUserList);
                    callbackJsObject.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, callbackJsObject);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    public void addFriend(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        // The new friend's converted info is returned under friendInfo.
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

    public void sendFriendApplication(com.alibaba.fastjson.JSONObject jsObject, JSCallback resolve, JSCallback reject) {
        String handle = jsObject.getString("handle");
        ZIM engine = engineMap.get(handle);
        if (engine == null) {
            performUniModuleCallback(reject, this.noInstanceError());
            return;
        }
        String userID = jsObject.getString("userID");
        // The sent application is converted and returned under applicationInfo.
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
        // Users that could not be removed come back under errorUserList, and the call still
        // resolves.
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
                    // The relation list is converted element by element into a JSONArray and sent
                    // as relationInfos, beside the converted errorUserList.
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

    public void updateFriendAlias(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // This SDK call takes the alias before the user ID.
        zim.updateFriendAlias(params.getString("friendAlias"), params.getString("userID"), new ZIMFriendAliasUpdatedCallback() {
            @Override
            public void onFriendAliasUpdated(ZIMFriendInfo zimFriendInfo, ZIMError zimError) {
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
        // friendAttributes becomes a string HashMap, and the SDK takes it before the userID.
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
        // Accepting a friend application returns the new friend's info under friendInfo.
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
        // Rejecting returns plain user info under userInfo, not friend info.
        zim.rejectFriendApplication(params.getString("userID"), ZIMUniConverter.oZIMFriendApplicationRejectConfig(params.getJSONObject("config")), new ZIMFriendApplicationRejectedCallback() {
            @Override
            public void onFriendApplicationRejected(ZIMUserInfo userInfo, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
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
        // Known friends come back under friendInfos and IDs that failed come back under
        // errorUserList.
        zim.queryFriendsInfo(ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs")), new ZIMFriendsInfoQueriedCallback() {
            @Override
            public void onFriendsInfoQueried(ArrayList<ZIMFriendInfo> friendInfos, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfos", ZIMUniConverter.mZIMFriendInfoList(friendInfos));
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
        // Paged by an int nextFlag, with the converted friends under friendList.
        zim.queryFriendList(ZIMUniConverter.oZIMFriendListQueryConfig(params.getJSONObject("config")), new ZIMFriendListQueriedCallback() {
            @Override
            public void onFriendListQueried(ArrayList<ZIMFriendInfo> friendList, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendList", ZIMUniConverter.mZIMFriendInfoList(friendList));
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
        // Applications go under applicationList together with the int nextFlag.
        zim.queryFriendApplicationList(ZIMUniConverter.oZIMFriendApplicationListQueryConfig(params.getJSONObject("config")), new ZIMFriendApplicationListQueriedCallback() {
            @Override
            public void onFriendApplicationListQueried(ArrayList<ZIMFriendApplicationInfo> applicationList, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("applicationList", ZIMUniConverter.mZIMFriendApplicationInfoList(applicationList));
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
        // The search config comes from oZIMFriendSearchConfig. Matches come back under friendInfos
        // with the int nextFlag.
        zim.searchLocalFriends(ZIMUniConverter.oZIMFriendSearchConfig(params.getJSONObject("config")), new ZIMFriendsSearchedCallback() {
            @Override
            public void onFriendsSearched(ArrayList<ZIMFriendInfo> friendInfos, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("friendInfos", ZIMUniConverter.mZIMFriendInfoList(friendInfos));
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

        // userIDs must be present and hold only strings. The raw-cast loop throws
        // ClassCastException on any other element, and callMethod then rejects with -10.
        JSONArray userIDs = params.getJSONArray("userIDs");
        ArrayList<String> results = new ArrayList<>();

        for (String userID : (Iterable<String>) (Iterable) userIDs) {
            results.add(userID);
        }
        zim.addUsersToBlacklist(results, new ZIMBlacklistUsersAddedCallback() {
            @Override
            public void onBlacklistUsersAdded(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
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
        // Uses the same string-only copy loop as addUsersToBlacklist.
        JSONArray userIDs = params.getJSONArray("userIDs");
        ArrayList<String> results = new ArrayList<>();

        for (String userID : (Iterable<String>) (Iterable) userIDs) {
            results.add(userID);
        }
        zim.removeUsersFromBlacklist(results, new ZIMBlacklistUsersRemovedCallback() {
            @Override
            public void onBlacklistUsersRemoved(ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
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
        // Blacklisted users are converted under blacklist, with the int nextFlag.
        zim.queryBlacklist(ZIMUniConverter.oZIMBlacklistQueryConfig(params.getJSONObject("config")), new ZIMBlacklistQueriedCallback() {
            @Override
            public void onBlacklistQueried(ArrayList<ZIMUserInfo> blacklist, int nextFlag, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("blacklist", ZIMUniConverter.mZIMUserInfoList(blacklist));
                    resultParams.put("nextFlag", nextFlag);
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
        // Resolves with a single boolean, isUserInBlacklist.
        zim.checkUserIsInBlacklist(params.getString("userID"),new ZIMBlacklistCheckedCallback() {
            @Override
            public void onBlacklistChecked(boolean isUserInBlacklist, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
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
        // config is converted first. invitees is the list of user IDs to call.
        ZIMCallInviteConfig zimCallInviteConfig = ZIMUniConverter.oZIMCallInviteConfig(params.getJSONObject("config"));
        zim.callInvite(ZIMUniConverter.oStringNotNullList(params.getJSONArray("invitees")),zimCallInviteConfig, new ZIMCallInvitationSentCallback() {
            @Override
            public void onCallInvitationSent(String callID, ZIMCallInvitationSentInfo info, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    // The new callID and the timeout are returned with two failure lists:
                    // errorUserList and errorInvitees, the latter converted as call users.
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
        // take no invitee list.
        zim.callCancel(ZIMUniConverter.oStringNotNullList(params.getJSONArray("invitees")), params.getString("callID"), zimCallCancelConfig, new ZIMCallCancelSentCallback() {
            @Override
            public void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS) {
                    JSONObject resultParams = new JSONObject();
                    resultParams.put("callID", callID);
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
        // Accepting needs only the callID and config; success echoes the callID.
        zim.callAccept(params.getString("callID"), zimCallAcceptConfig, new ZIMCallAcceptanceSentCallback() {
            @Override
            public void onCallAcceptanceSent(String callID, ZIMError zimError) {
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

    public void callReject(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        ZIMCallRejectConfig zimCallRejectConfig = ZIMUniConverter.oZIMCallRejectConfig(params.getJSONObject("config"));
        // Same shape as callAccept: callID and converted config in, the callID echoed back.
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

    public void callQuit(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            // Uses else instead of an early return, with the same effect as the guards above: no
            // SDK call is made for an unknown handle.
            ZIMCallQuitConfig config = ZIMUniConverter.oZIMCallQuitConfig(params.getJSONObject("config"));
            zim.callQuit(params.getString("callID"), config, new ZIMCallQuitSentCallback() {
                @Override
                public void onCallQuitSent(String callID, ZIMCallQuitSentInfo info, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("callID", callID);
                        // Quit returns the call's createTime, acceptTime and quitTime next to the
                        // callID.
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

    public void callEnd(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallEndConfig config = ZIMUniConverter.oZIMCallEndConfig(params.getJSONObject("config"));
            zim.callEnd(params.getString("callID"), config, new ZIMCallEndSentCallback() {
                @Override
                public void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("callID", callID);
                        // End returns createTime, acceptTime and endTime next to the callID.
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

    public void callJoin(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallJoinConfig config = ZIMUniConverter.oZIMCallJoinConfig(params.getJSONObject("config"));
            zim.callJoin(params.getString("callID"), config, new ZIMCallJoinSentCallback() {
                @Override
                public void onCallJoinSent(String callID, ZIMCallJoinSentInfo info, ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        JSONObject res = new JSONObject();
                        res.put("callID", callID);
                        // Joining returns joinTime, extendedData and the converted member list
                        // under callUserList.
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
            ZIMCallingInviteConfig config = ZIMUniConverter.oZIMCallingInviteConfig(params.getJSONObject("config"));
            String callID = params.getString("callID");
            // Invites more users into an existing callID. Users that could not be invited come
            // back under errorUserList.
            zim.callingInvite(ZIMUniConverter.oStringNotNullList(params.getJSONArray("invitees")),
                    callID, config, new ZIMCallingInvitationSentCallback() {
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

    public void queryCallInvitationList(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMCallInvitationQueryConfig config = ZIMUniConverter.oZIMCallInvitationQueryConfig(params.getJSONObject("config"));
            // The call list is converted with mZIMCallInfoList and paged by a long nextFlag,
            // unlike the int flags of group and friend queries.
            zim.queryCallInvitationList(config, new ZIMCallInvitationListQueriedCallback() {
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

    public void searchLocalConversations(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMConversationSearchConfig config = ZIMUniConverter.oZIMConversationSearchConfig(params.getJSONObject("config"));
            // Matches are converted under conversationSearchInfoList with an int nextFlag.
            zim.searchLocalConversations(config, new ZIMConversationsSearchedCallback() {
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

    public void searchGlobalLocalMessages(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMMessageSearchConfig config = ZIMUniConverter.oZIMMessageSearchConfig(params.getJSONObject("config"));
            zim.searchGlobalLocalMessages(config, new ZIMMessagesGlobalSearchedCallback() {
                @Override
                public void onMessagesGlobalSearched(ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo) {
                    if(errorInfo.code == ZIMErrorCode.SUCCESS){
                        JSONObject res = new JSONObject();
                        // Paging here uses a message rather than a number: nextMessage is
                        // converted and returned beside messageList.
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
            ZIMMessageSearchConfig config = ZIMUniConverter.oZIMMessageSearchConfig(params.getJSONObject("config"));
            // Searches a single conversation. The result echoes that conversation and returns
            // nextMessage in the same way as the global search.
            zim.searchLocalMessages(params.getString("conversationID"), ZIMConversationType.getZIMConversationType(params.getIntValue("conversationType")),
                    config, new ZIMMessagesSearchedCallback() {
                        @Override
                        public void onMessagesSearched(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo) {
                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                JSONObject res = new JSONObject();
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

    public void searchLocalGroups(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMGroupSearchConfig config = ZIMUniConverter.oZIMGroupSearchConfig(params.getJSONObject("config"));
            // Matching groups go under groupSearchInfoList with an int nextFlag.
            zim.searchLocalGroups(config, new ZIMGroupsSearchedCallback() {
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

    public void searchLocalGroupMembers(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMGroupMemberSearchConfig config = ZIMUniConverter.oZIMGroupMemberSearchConfig(params.getJSONObject("config"));
            // Searches the members of one groupID. The result uses the same groupID, nextFlag and
            // userList keys as queryGroupMemberList.
            zim.searchLocalGroupMembers(params.getString("groupID"), config, new ZIMGroupMembersSearchedCallback() {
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
            // config is mapped by fastjson's JSON.toJavaObject onto ZIMMessageExportConfig by
            // field name, not through ZIMUniConverter.
            ZIMMessageExportConfig config = JSON.toJavaObject(params.getJSONObject("config"), ZIMMessageExportConfig.class);
            String progressHandle = params.getString("progressHandle");
            zim.exportLocalMessages(folderPath, config, new ZIMMessageExportedCallback() {
                @Override
                public void onMessageExportingProgress(long current, long total) {
                    // Export progress goes out as messageExportingProgress with data [current,
                    // total], routed by progressHandle. Success carries no data and resolves null.
                    sendProgressEvent("messageExportingProgress", progressHandle, current, total);
                }

                @Override
                public void onMessageExported(ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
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
            // Uses the same fastjson mapping as export, onto ZIMMessageImportConfig.
            ZIMMessageImportConfig config = JSON.toJavaObject(params.getJSONObject("config"), ZIMMessageImportConfig.class);
            String progressHandle = params.getString("progressHandle");
            zim.importLocalMessages(folderPath, config, new ZIMMessageImportedCallback() {
                @Override
                public void onMessageImportingProgress(long current, long total) {
                    // Import progress goes out as messageImportingProgress with data [current,
                    // total].
                    sendProgressEvent("messageImportingProgress", progressHandle, current, total);
                }

                @Override
                public void onMessageImported(ZIMError errorInfo) {
                    if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                        performUniModuleCallback(resolve, null);
                    } else {
                        performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                    }
                }
            });
        }
    }

    public void queryLocalFileCache(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            // The cache info is converted with mZIMFileCacheInfo under fileCacheInfo.
            ZIMFileCacheQueryConfig config = ZIMUniConverter.oZIMFileCacheQueryConfig(params.getJSONObject("config"));
            zim.queryLocalFileCache(config, new ZIMFileCacheQueriedCallback() {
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

    public void clearLocalFileCache(JSONObject params, JSCallback resolve, JSCallback reject) {
        String handle = params.getString("handle");
        ZIM zim = engineMap.get(handle);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
        } else {
            ZIMFileCacheClearConfig config = ZIMUniConverter.oZIMFileCacheClearConfig(params.getJSONObject("config"));
            // Clearing reports only an error, so success resolves null.
            zim.clearLocalFileCache(config, new ZIMFileCacheClearedCallback() {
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
