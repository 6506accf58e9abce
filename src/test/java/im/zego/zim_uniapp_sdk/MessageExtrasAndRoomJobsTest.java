/*
 * Drives message extras and room calls through callMethod, with several users taking turns on
 * handle h1. users() logs each one in so the service knows them, and the last one stays logged in
 * and does the sending. A sent message comes back from send() and is addressed again through
 * ref(), which rebuilds a minimal message under the conversation ID seen by the acting user. A
 * second user then acts, either on h2 or on h1 after a later login. The tests check receipts,
 * revocation, reactions, combined messages, downloads with progress events, room membership and
 * state events, and the rejection codes of calls that should fail.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageType;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/** Receipt info, revoke, reactions, combined messages, downloads and rooms, through callMethod. */
public class MessageExtrasAndRoomJobsTest extends HostTestBase {

    /** Logs each user in on h1 in turn, so the service knows them all; the last one stays. */
    private void users(String... userIDs) {
        // Each login runs createEngine and login on h1 again, so only the last user in the list is
        // logged in there afterwards.
        for (String userID : userIDs) {
            login("h1", userID);
        }
    }

    private JSONObject send(String message, String conversationID, int type, boolean receipt) {
        // The tests pass conversationType 0 with a user's ID and 2 with a group's ID. The
        // "message" field of the resolved value is the message as the service stored it, including
        // its messageID.
        return resolveObject("sendMessage", "{\"handle\":\"h1\",\"message\":" + message + ",\"conversationID\":\"" + conversationID
                + "\",\"conversationType\":" + type + ",\"config\":{\"hasReceipt\":" + receipt + "}}").getJSONObject("message");
    }

    private static String text(String text) {
        // The text goes into the JSON unescaped, so a quote or backslash in it would break the
        // argument string.
        return "{\"type\":0,\"message\":\"" + text + "\"}";
    }

    /** The message as the script names it, in the conversation where the logged-in user keeps it. */
    private static String ref(JSONObject message, String conversationID) {
        // The conversationID is passed in separately because a one-to-one conversation is named
        // after the peer. Alice's message to Bob is ref(sent, bob) for Alice but ref(sent, alice)
        // once Bob acts on h2.
        return "{\"type\":" + message.getIntValue("type") + ",\"messageID\":\"" + message.getString("messageID") + "\",\"conversationID\":\""
                + conversationID + "\",\"conversationType\":" + message.getIntValue("conversationType") + "}";
    }

    private int code(String method, String args) {
        return reject(method, args).getIntValue("code");
    }

    private static List<String> ids(JSONArray users) {
        // Keeps the list's order, so assertions can compare against List.of(...) directly.
        return users.stream().map(user -> ((JSONObject) user).getString("userID")).collect(Collectors.toList());
    }

    @Test
    public void receiptInfoCountsAndListsTheGroupMembersWhoRead() {
        String bob = unique("bob"), carol = unique("carol"), alice = unique("alice"), group = unique("group");
        users(bob, carol, alice);
        // Alice, the last one logged in, creates the group with Bob and Carol and sends into it
        // with a receipt requested.
        resolve("createGroup", "{\"handle\":\"h1\",\"groupInfo\":{\"groupID\":\"" + group + "\"},\"userIDs\":[\"" + bob + "\",\"" + carol + "\"]}");
        JSONObject message = send(text("hello team"), group, 2, true);
        // Bob marks the message read, while Carol only deletes her copy. The counts below show
        // that deleting does not count as reading.
        users(bob);
        resolve("sendMessageReceiptsRead", "{\"handle\":\"h1\",\"messageList\":[" + ref(message, group)
                + "],\"conversationID\":\"" + group + "\",\"conversationType\":2}");
        users(carol);
        resolve("deleteMessages", "{\"handle\":\"h1\",\"messageList\":[" + ref(message, group)
                + "],\"conversationID\":\"" + group + "\",\"conversationType\":2}");
        users(alice);

        // The second entry carries only a messageID the service never issued. It lands in
        // errorMessageIDs, while infos holds the one real message.
        JSONObject info = resolveObject("queryMessageReceiptsInfo", "{\"handle\":\"h1\",\"messageList\":[" + ref(message, group)
                + ",{\"messageID\":\"987654321\"}],\"conversationID\":\"" + group + "\",\"conversationType\":2}");
        JSONObject receipt = info.getJSONArray("infos").getJSONObject(0);
        // One member has read and one has not, so the status is PROCESSING.
        assertEquals(1, receipt.getIntValue("readMemberCount"));
        assertEquals(1, receipt.getIntValue("unreadMemberCount"));
        assertEquals(ZIMMessageReceiptStatus.PROCESSING.value(), receipt.getIntValue("status"));
        assertEquals(List.of("987654321"), info.getJSONArray("errorMessageIDs"));

        // The argument is left open after "read":, so appending true} or false} closes it and
        // picks the readers or the non-readers list.
        String query = "{\"handle\":\"h1\",\"message\":" + ref(message, group) + ",\"groupID\":\"" + group + "\",\"config\":{\"count\":10},\"read\":";
        assertEquals(List.of(bob), ids(resolveObject("queryGroupMessageReceiptMemberList", query + "true}").getJSONArray("userList")));
        assertEquals(List.of(carol), ids(resolveObject("queryGroupMessageReceiptMemberList", query + "false}").getJSONArray("userList")));
    }

    @Test
    public void revokeLeavesARevokeMessageInPlaceForBothSides() {
        String bob = unique("bob"), alice = unique("alice");
        users(bob, alice);
        // "oops" is sent last, so after it is revoked the conversation's last message is the
        // revoke message.
        send(text("see you"), bob, 0, false);
        JSONObject sent = send(text("oops"), bob, 0, false);

        JSONObject revoked = resolveObject("revokeMessage", "{\"handle\":\"h1\",\"message\":" + ref(sent, bob)
                + ",\"config\":{\"revokeExtendedData\":\"wrong chat\"}}").getJSONObject("message");
        // The revoke keeps the messageID but changes the type to REVOKE. It also carries the
        // original text, the extended data and the revoking user, here Alice.
        assertEquals(ZIMMessageType.REVOKE.value(), revoked.getIntValue("type"));
        assertEquals(sent.getString("messageID"), revoked.getString("messageID"));
        assertEquals("oops", revoked.getString("originalTextMessageContent"));
        assertEquals("wrong chat", revoked.getString("revokeExtendedData"));
        assertEquals(alice, revoked.getString("operatedUserID"));
        List<JSONObject> changed = events("conversationChanged");
        // The latest conversationChanged event holds the conversation in data[0].infoList[0], and
        // its lastMessage is now the revoke.
        JSONObject last = changed.get(changed.size() - 1).getJSONArray("data").getJSONObject(0).getJSONArray("infoList")
                .getJSONObject(0).getJSONObject("conversation").getJSONObject("lastMessage");
        assertEquals(ZIMMessageType.REVOKE.value(), last.getIntValue("type"));

        login("h2", bob);
        // From Bob's side, in conversation alice, the same message rejects because it is already
        // revoked.
        assertEquals(ZIMErrorCode.MESSAGE_HAS_BEEN_REVOKED.value(), code("revokeMessage", "{\"handle\":\"h2\",\"message\":" + ref(sent, alice) + "}"));
    }

    @Test
    public void reactionsAreAddedListedAndDeletedAcrossUsers() {
        String bob = unique("bob"), alice = unique("alice");
        users(bob, alice);
        JSONObject sent = send(text("lunch?"), bob, 0, false);
        resolve("addMessageReaction", "{\"handle\":\"h1\",\"message\":" + ref(sent, bob) + ",\"reactionType\":\"like\"}");

        login("h2", bob);
        String message = ref(sent, alice);
        // Bob's like joins Alice's earlier one: the total becomes 2, and isSelfIncluded is true
        // from Bob's side.
        JSONObject reaction = resolveObject("addMessageReaction", "{\"handle\":\"h2\",\"message\":" + message + ",\"reactionType\":\"like\"}")
                .getJSONObject("reaction");
        assertEquals(2, reaction.getIntValue("totalCount"));
        assertTrue(reaction.getBooleanValue("isSelfIncluded"));

        // Left open at nextFlag so each query appends its own starting flag; a page holds one
        // user.
        String query = "{\"handle\":\"h2\",\"message\":" + message + ",\"config\":{\"reactionType\":\"like\",\"count\":1,\"nextFlag\":";
        // Page from flag 0 gives Alice, who reacted first, plus flag 1. Page from flag 1 gives Bob
        // and flag 0, which ends the list.
        JSONObject first = resolveObject("queryMessageReactionUserList", query + "0}}");
        assertEquals(List.of(alice), ids(first.getJSONArray("userList")));
        assertEquals(2, first.getIntValue("totalCount"));
        assertEquals(1, first.getLongValue("nextFlag"));
        JSONObject second = resolveObject("queryMessageReactionUserList", query + "1}}");
        assertEquals(List.of(bob), ids(second.getJSONArray("userList")));
        assertEquals(0, second.getLongValue("nextFlag"));

        // After Bob removes his like, the reaction keeps only Alice, with a total of 1.
        reaction = resolveObject("deleteMessageReaction", "{\"handle\":\"h2\",\"message\":" + message + ",\"reactionType\":\"like\"}")
                .getJSONObject("reaction");
        assertEquals(1, reaction.getIntValue("totalCount"));
        assertEquals(List.of(alice), ids(reaction.getJSONArray("userList")));
    }

    @Test
    public void combineMessageDetailGivesBackTheMessagesItHolds() {
        String bob = unique("bob"), alice = unique("alice");
        users(bob, alice);
        // A type 8 message wraps two text messages; once sent it carries a non-empty combineID.
        JSONObject sent = send("{\"type\":8,\"title\":\"Plans\",\"summary\":\"two lines\",\"messageList\":[" + text("ship Friday") + "," + text("ok") + "]}", bob, 0, false);

        login("h2", bob);
        // Bob asks for the detail through his own conversation. He gets the same title and
        // combineID, and the inner texts come back in the order they were sent.
        JSONObject detail = resolveObject("queryCombineMessageDetail", "{\"handle\":\"h2\",\"message\":" + ref(sent, alice) + "}").getJSONObject("message");
        assertEquals("Plans", detail.getString("title"));
        assertEquals(sent.getString("combineID"), detail.getString("combineID"));
        assertTrue(!sent.getString("combineID").isEmpty());
        assertEquals(List.of("ship Friday", "ok"), detail.getJSONArray("messageList").stream()
                .map(m -> ((JSONObject) m).getString("message")).collect(Collectors.toList()));
    }

    @Test
    public void downloadWritesTheFileIntoTheLocalCacheWithProgress() throws Exception {
        String bob = unique("bob"), alice = unique("alice");
        users(bob, alice);
        File file = File.createTempFile("report", ".txt");
        Files.write(file.toPath(), "quarterly numbers".getBytes());
        // The media message names its target with toConversationID, unlike the conversationID used
        // by send().
        JSONObject sent = resolveObject("sendMediaMessage", "{\"handle\":\"h1\",\"message\":{\"type\":3,\"fileLocalPath\":\"" + file.getPath()
                + "\"},\"toConversationID\":\"" + bob + "\",\"conversationType\":0,\"config\":{}}").getJSONObject("message");

        login("h2", bob);
        // The progressHandle chosen here, p1, is echoed in every mediaDownloadingProgress event,
        // which is how the events are tied to this download.
        JSONObject downloaded = resolveObject("downloadMediaFile", "{\"handle\":\"h2\",\"message\":" + ref(sent, alice)
                + ",\"fileType\":0,\"progressHandle\":\"p1\"}").getJSONObject("message");
        File local = new File(downloaded.getString("fileLocalPath"));
        // The downloaded copy is named starting with the message's fileUID and has the same bytes
        // as the sent file.
        assertTrue(local.getName().startsWith(sent.getString("fileUID")));
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(local.toPath()));
        List<JSONObject> progress = events("mediaDownloadingProgress");
        assertEquals("p1", progress.get(0).getString("progressHandle"));
        // The file holds 17 bytes. Elements 1 and 2 of the first event's data are then 0 and 17,
        // and element 1 of the last event is 17.
        assertEquals(List.of(0L, file.length()), progress.get(0).getJSONArray("data").subList(1, 3).stream()
                .map(n -> ((Number) n).longValue()).collect(Collectors.toList()));
        assertEquals(file.length(), progress.get(progress.size() - 1).getJSONArray("data").getLongValue(1));
    }

    @Test
    public void roomsAreEnteredSwitchedAndLeftWithStateEvents() {
        String alice = unique("alice"), bob = unique("bob"), room = unique("room"), next = unique("room");
        users(bob, alice);
        // Alice creates the Lobby room and then enters another new room; she still shows as a
        // Lobby member below.
        resolve("createRoom", "{\"handle\":\"h1\",\"roomInfo\":{\"roomID\":\"" + room + "\",\"roomName\":\"Lobby\"}}");
        resolve("enterRoom", "{\"handle\":\"h1\",\"roomInfo\":{\"roomID\":\"" + unique("room") + "\"}}");

        login("h2", bob);
        // Bob joins from h2 and gets back the room name that Alice set.
        assertEquals("Lobby", resolveObject("joinRoom", "{\"handle\":\"h2\",\"roomID\":\"" + room + "\"}")
                .getJSONObject("roomInfo").getJSONObject("baseInfo").getString("roomName"));
        // Room paging uses a string flag: an empty string starts the list, and an empty string
        // returned marks the end.
        String query = "{\"handle\":\"h2\",\"roomID\":\"" + room + "\",\"config\":{\"count\":1,\"nextFlag\":";
        JSONObject first = resolveObject("queryRoomMemberList", query + "\"\"}}");
        assertEquals(List.of(alice), ids(first.getJSONArray("memberList")));
        // One member per page: Alice first, then Bob on the page after Alice's returned flag.
        JSONObject second = resolveObject("queryRoomMemberList", query + "\"" + first.getString("nextFlag") + "\"}}");
        assertEquals(List.of(bob), ids(second.getJSONArray("memberList")));
        assertEquals("", second.getString("nextFlag"));

        // Bob switches into a room that does not exist yet, and the true flag creates it; he then
        // leaves it.
        resolve("switchRoom", "{\"handle\":\"h2\",\"fromRoomID\":\"" + room + "\",\"toRoomInfo\":{\"roomID\":\"" + next + "\"},\"isCreateWhenRoomNotExisted\":true}");
        resolve("leaveRoom", "{\"handle\":\"h2\",\"roomID\":\"" + next + "\"}");
        List<String> states = events("roomStateChanged").stream().map(e -> e.getJSONArray("data").getJSONObject(0))
                .map(d -> d.getString("roomID") + ":" + d.getIntValue("state")).collect(Collectors.toList());
        // Events 4 to 9 are those from Bob's join onward. Each room he enters goes through states
        // 1 then 2, and each room he leaves goes to 0.
        assertEquals(List.of(room + ":1", room + ":2", room + ":0", next + ":1", next + ":2", next + ":0"), states.subList(4, 10));
        // After Bob has gone, only Alice is left in the first room.
        assertEquals(List.of(alice), ids(resolveObject("queryRoomMemberList", query + "\"\"}}").getJSONArray("memberList")));
    }

    @Test
    public void messageCallsRejectUnknownMessagesAndWhatTheUserMayNotDo() {
        String bob = unique("bob"), alice = unique("alice");
        users(bob, alice);
        JSONObject sent = send(text("hi"), bob, 0, false);
        String message = ref(sent, bob);
        String unknown = "{\"type\":0,\"messageID\":\"987654321\",\"conversationID\":\"" + bob + "\",\"conversationType\":0}";
        // A messageID the service never issued rejects revoke with the common message error.
        assertEquals(ZIMErrorCode.MESSAGE_COMMON_ERROR.value(), code("revokeMessage", "{\"handle\":\"h1\",\"message\":" + unknown + "}"));
        // A conversation with a user who never logged in rejects the receipt query as not
        // existing.
        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), code("queryMessageReceiptsInfo",
                "{\"handle\":\"h1\",\"messageList\":[" + message + "],\"conversationID\":\"" + unique("nobody") + "\",\"conversationType\":0}"));
        // A group ID that was never created rejects the receipt member query as not existing.
        assertEquals(ZIMErrorCode.DOES_NOT_EXIST.value(), code("queryGroupMessageReceiptMemberList",
                "{\"handle\":\"h1\",\"message\":" + message + ",\"groupID\":\"" + unique("group") + "\",\"read\":true}"));
        String like = "{\"handle\":\"h1\",\"message\":" + message + ",\"reactionType\":\"like\"}";
        // Deleting a reaction that was never added rejects as an invalid parameter; adding the
        // same reaction type twice rejects as already existing.
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), code("deleteMessageReaction", like));
        resolve("addMessageReaction", like);
        assertEquals(ZIMErrorCode.MESSAGE_REACTION_TYPE_EXISTED.value(), code("addMessageReaction", like));

        login("h2", bob);
        // Bob may not revoke Alice's message in his copy of the conversation.
        assertEquals(ZIMErrorCode.NO_CORRESPONDING_OPERATION_AUTHORITY.value(), code("revokeMessage",
                "{\"handle\":\"h2\",\"message\":" + ref(sent, alice) + "}"));
        // After logout, calls on h2 reject with the not-logged code.
        resolve("logout", "{\"handle\":\"h2\"}");
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), code("addMessageReaction", "{\"handle\":\"h2\",\"message\":" + ref(sent, alice) + ",\"reactionType\":\"like\"}"));
    }

    @Test
    public void roomCallsRejectUnknownRoomsAndAFailedSwitchKeepsTheUserIn() {
        String alice = unique("alice"), room = unique("room"), missing = unique("room");
        users(alice);
        // Joining a room that was never created rejects as not existing.
        assertEquals(ZIMErrorCode.ROOM_DOES_NOT_EXIST.value(), code("joinRoom", "{\"handle\":\"h1\",\"roomID\":\"" + missing + "\"}"));
        resolve("createRoom", "{\"handle\":\"h1\",\"roomInfo\":{\"roomID\":\"" + room + "\"}}");
        // Without isCreateWhenRoomNotExisted, switching to a missing room rejects, and Alice stays
        // in the room she came from.
        assertEquals(ZIMErrorCode.ROOM_DOES_NOT_EXIST.value(), code("switchRoom",
                "{\"handle\":\"h1\",\"fromRoomID\":\"" + room + "\",\"toRoomInfo\":{\"roomID\":\"" + missing + "\"}}"));
        assertEquals(List.of(alice), ids(resolveObject("queryRoomMemberList", "{\"handle\":\"h1\",\"roomID\":\"" + room + "\"}").getJSONArray("memberList")));

        resolve("leaveRoom", "{\"handle\":\"h1\",\"roomID\":\"" + room + "\"}");
        // Once Alice has left, leaving the same room again rejects as not existing.
        assertEquals(ZIMErrorCode.ROOM_DOES_NOT_EXIST.value(), code("leaveRoom", "{\"handle\":\"h1\",\"roomID\":\"" + room + "\"}"));
        String other = unique("room");
        resolve("createRoom", "{\"handle\":\"h1\",\"roomInfo\":{\"roomID\":\"" + other + "\"}}");
        login("h2", unique("bob"));
        // Bob is logged in but never entered the other room, so leaving it rejects as not in the
        // room.
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM.value(), code("leaveRoom", "{\"handle\":\"h2\",\"roomID\":\"" + other + "\"}"));
    }
}
