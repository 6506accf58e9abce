/*
 * Collects every event a ZIM instance can raise in one overridable class, grouped by area:
 * connection and token, user info, conversations, messages, rooms, groups, calls, blacklist and
 * friends. The class is abstract but declares no abstract methods, so it cannot be instantiated
 * as-is; it must be subclassed, often anonymously, and the subclass overrides only the events it
 * cares about. Each default body is empty, so calling super from an override does nothing, and any
 * event left alone is dropped. Every method takes the raising ZIM as its first argument, which
 * lets one handler object serve more than one instance.
 */
package im.zego.zim.callback;

import im.zego.zim.ZIM;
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

import java.util.ArrayList;

/**
 * Receives the events of a ZIM instance. Every method does nothing here; override the ones you
 * need (overrides may call super).
 */
public abstract class ZIMEventHandler {
    /**
     * Pairs a ZIMConnectionState with the ZIMConnectionEvent behind it; extendedData is a raw
     * org.json JSONObject whose keys are not defined in this class.
     */
    public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, org.json.JSONObject extendedData) { }

    /**
     * Receives a standalone ZIMError that is not tied to any request callback, unlike the
     * errorInfo passed to the single-method callback interfaces.
     */
    public void onError(ZIM zim, ZIMError errorInfo) { }

    /**
     * The remaining time arrives as a bare int named second; overriding this is the only way a
     * subclass learns about the coming expiry.
     */
    public void onTokenWillExpire(ZIM zim, int second) { }

    public void onUserInfoUpdated(ZIM zim, ZIMUserFullInfo info) { }

    public void onUserRuleUpdated(ZIM zim, ZIMUserRule userRule) { }

    public void onUserStatusUpdated(ZIM zim, ArrayList<ZIMUserStatus> userStatusList) { }

    public void onConversationsAllDeleted(ZIM zim, ZIMConversationsAllDeletedInfo info) { }

    public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList) { }

    public void onConversationTotalUnreadMessageCountUpdated(ZIM zim, int totalUnreadMessageCount) { }

    /**
     * This and the next two receive messages as a list plus the source conversation ID, with one
     * method per conversation kind (peer, room, group).
     */
    public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) { }

    public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) { }

    public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromConversationID) { }

    /**
     * A second peer-message event that adds a ZIMMessageReceivedInfo; it is a separate method from
     * onReceivePeerMessage, so overriding one leaves the other a no-op.
     */
    public void onPeerMessageReceived(ZIM zim, ArrayList<ZIMMessage> messageList, ZIMMessageReceivedInfo info, String fromConversationID) { }

    /**
     * Room counterpart of onPeerMessageReceived, likewise independent of onReceiveRoomMessage.
     */
    public void onRoomMessageReceived(ZIM zim, ArrayList<ZIMMessage> messageList, ZIMMessageReceivedInfo info, String fromConversationID) { }

    /**
     * Group counterpart of onPeerMessageReceived, likewise independent of onReceiveGroupMessage.
     */
    public void onGroupMessageReceived(ZIM zim, ArrayList<ZIMMessage> messageList, ZIMMessageReceivedInfo info, String fromConversationID) { }

    public void onMessageReactionsChanged(ZIM zim, ArrayList<ZIMMessageReaction> infos) { }

    public void onMessageDeleted(ZIM zim, ZIMMessageDeletedInfo deletedInfo) { }

    public void onMessageSentStatusChanged(ZIM zim, ArrayList<ZIMMessageSentStatusChangeInfo> changeInfo) { }

    /**
     * This and onMessageReceiptChanged take the same ZIMMessageReceiptInfo list type but are
     * separate events, one named for conversation-level receipts and one for message-level
     * receipts.
     */
    public void onConversationMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) { }

    public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> infos) { }

    public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messageList) { }

    /**
     * Unlike the other receive events, a broadcast carries a single ZIMMessage and no conversation
     * ID.
     */
    public void onBroadcastMessageReceived(ZIM zim, ZIMMessage message) { }

    public void onMessageRepliedCountChanged(ZIM zim, ArrayList<ZIMMessageRootRepliedCountInfo> infos) { }

    public void onMessageRepliedInfoChanged(ZIM zim, ArrayList<ZIMMessage> messageList) { }

    public void onRoomMemberJoined(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) { }

    public void onRoomMemberLeft(ZIM zim, ArrayList<ZIMUserInfo> memberList, String roomID) { }

    /**
     * Room counterpart of onConnectionStateChanged: a ZIMRoomState with its ZIMRoomEvent, an
     * org.json extendedData, and the roomID it applies to.
     */
    public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, org.json.JSONObject extendedData, String roomID) { }

    /**
     * Takes a single ZIMRoomAttributesUpdateInfo, while onRoomAttributesBatchUpdated below takes a
     * list of the same type for the same room.
     */
    public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) { }

    public void onRoomAttributesBatchUpdated(ZIM zim, ArrayList<ZIMRoomAttributesUpdateInfo> infos, String roomID) { }

    /**
     * Adds a ZIMRoomOperatedInfo beside the per-member attribute updates.
     */
    public void onRoomMemberAttributesUpdated(ZIM zim, ArrayList<ZIMRoomMemberAttributesUpdateInfo> infos, ZIMRoomOperatedInfo operatedInfo, String roomID) { }

    /**
     * Unlike the other group events, which receive a groupID string, this one receives the whole
     * ZIMGroupFullInfo together with the state, the event and the operator info.
     */
    public void onGroupStateChanged(ZIM zim, ZIMGroupState state, ZIMGroupEvent event, ZIMGroupOperatedInfo operatedInfo, ZIMGroupFullInfo info) { }

    public void onGroupNameUpdated(ZIM zim, String groupName, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    public void onGroupAvatarUrlUpdated(ZIM zim, String groupAvatarUrl, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    public void onGroupNoticeUpdated(ZIM zim, String notice, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    /**
     * Takes the userID whose alias changed instead of a ZIMGroupOperatedInfo, unlike the name,
     * avatar and notice events above.
     */
    public void onGroupAliasUpdated(ZIM zim, String groupAlias, String userID, String groupID) { }

    public void onGroupAttributesUpdated(ZIM zim, ArrayList<ZIMGroupAttributesUpdateInfo> infos, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    /**
     * A single event covers members joining or leaving: the ZIMGroupMemberState and
     * ZIMGroupMemberEvent tell which, for every member in userList.
     */
    public void onGroupMemberStateChanged(ZIM zim, ZIMGroupMemberState state, ZIMGroupMemberEvent event, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    public void onGroupMemberInfoUpdated(ZIM zim, ArrayList<ZIMGroupMemberInfo> userList, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    public void onGroupMutedInfoUpdated(ZIM zim, ZIMGroupMuteInfo muteInfo, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    public void onGroupVerifyInfoUpdated(ZIM zim, ZIMGroupVerifyInfo verifyInfo, ZIMGroupOperatedInfo operatedInfo, String groupID) { }

    /**
     * The ZIMGroupApplicationListChangeAction says how infoList changed the list, while
     * onGroupApplicationUpdated below carries updated entries with no action.
     */
    public void onGroupApplicationListChanged(ZIM zim, ArrayList<ZIMGroupApplicationInfo> infoList, ZIMGroupApplicationListChangeAction action) { }

    public void onGroupApplicationUpdated(ZIM zim, ArrayList<ZIMGroupApplicationInfo> infoList) { }

    public void onCallInvitationCreated(ZIM zim, ZIMCallInvitationCreatedInfo info, String callID) { }

    public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) { }

    public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) { }

    public void onCallInvitationEnded(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) { }

    public void onCallUserStateChanged(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) { }

    public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) { }

    public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) { }

    /**
     * Carries only the callID, with no info object, unlike the other call events.
     */
    public void onCallInvitationTimeout(ZIM zim, String callID) { }

    /**
     * Lists, as plain ID strings, the invitees who did not answer in time for the given callID.
     */
    public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) { }

    /**
     * Like the friend and application list events below, this pairs the changed entries with an
     * action enum instead of sending separate added and removed events.
     */
    public void onBlacklistChanged(ZIM zim, ArrayList<ZIMUserInfo> infoList, ZIMBlacklistChangeAction action) { }

    public void onFriendListChanged(ZIM zim, ArrayList<ZIMFriendInfo> infoList, ZIMFriendListChangeAction action) { }

    public void onFriendInfoUpdated(ZIM zim, ArrayList<ZIMFriendInfo> infoList) { }

    public void onFriendApplicationListChanged(ZIM zim, ArrayList<ZIMFriendApplicationInfo> infoList, ZIMFriendApplicationListChangeAction action) { }

    public void onFriendApplicationUpdated(ZIM zim, ArrayList<ZIMFriendApplicationInfo> infoList) { }
}
