/*
 * Exercises calls, local search, message export and import, and the local file cache by sending
 * JSON requests, built as strings, through helpers inherited from HostTestBase. resolve and
 * resolveObject are used for requests expected to succeed, reject for those expected to fail with
 * a code, and events to read what was emitted under a name. Each test first logs its users in on
 * handle h1, leaving the acting user there, and a second user then acts on handle h2. All user and
 * group IDs come from unique, and assertions compare against those returned values.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/** Calls, local search, export and import, and the file cache, through callMethod. */
public class CallSearchExportCacheJobsTest extends HostTestBase {

    /** Logs each user in once, so that the service knows them; the last one stays logged in on h1. */
    private void register(String... userIDs) {
        // Callers pass the acting user last: register(bob, carol, alice) leaves alice on h1, so
        // she sends and invites in later h1 requests.
        for (String userID : userIDs) {
            login("h1", userID);
        }
    }

    /**
     * Sends a text message (message type 0) from h1 and returns the messageID of the resolved
     * message. The type argument is the conversation type, which the tests pass as 0 for
     * one-to-one and 2 for a group. The text goes into the JSON unescaped, so it must hold no
     * double quote or backslash.
     */
    private String send(String to, int type, String text) {
        JSONObject sent = resolveObject("sendMessage", "{\"handle\":\"h1\",\"conversationID\":\"" + to + "\",\"conversationType\":" + type
                + ",\"message\":{\"type\":0,\"message\":\"" + text + "\"}}");
        return sent.getJSONObject("message").getString("messageID");
    }

    /**
     * Invites the given users from h1 with mode 1 and timeout 30, and returns the new callID; the
     * invitee array is serialised with JSONArray.toJSONString.
     */
    private String startCall(String... invitees) {
        return resolveObject("callInvite", "{\"handle\":\"h1\",\"invitees\":" + JSONArray.toJSONString(invitees)
                + ",\"config\":{\"mode\":1,\"timeout\":30}}").getString("callID");
    }

    /** Makes the group. */
    private void createGroup(String groupID, String name, String... members) {
        resolve("createGroup", "{\"handle\":\"h1\",\"groupInfo\":{\"groupID\":\"" + groupID + "\",\"groupName\":\"" + name
                + "\"},\"userIDs\":" + JSONArray.toJSONString(members) + "}");
    }

    private static List<String> ids(JSONArray list, String key) {
        return list.stream().map(item -> ((JSONObject) item).getString(key)).collect(Collectors.toList());
    }

    private static String folder() throws Exception {
        return Files.createTempDirectory("zim-export").toString();
    }

    @Test
    public void callsJoinInviteQuitEndAndListTheirStates() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        register(bob, carol, alice);
        String callID = startCall(bob);
        // Inviting carol and the unknown "nobody" still resolves; only "nobody" comes back in
        // errorUserList, so carol is added to the call.
        JSONObject invited = resolveObject("callingInvite", "{\"handle\":\"h1\",\"callID\":\"" + callID
                + "\",\"invitees\":[\"" + carol + "\",\"nobody\"]}");
        assertEquals(List.of("nobody"), ids(invited.getJSONArray("errorUserList"), "userID"));
        login("h2", bob);
        JSONObject joined = resolveObject("callJoin", "{\"handle\":\"h2\",\"callID\":\"" + callID + "\",\"config\":{\"extendedData\":\"hi\"}}");
        // The call user list puts the inviter first and then the invitees in invite order: alice,
        // bob, carol.
        assertEquals(List.of(alice, bob, carol), ids(joined.getJSONArray("callUserList"), "userID"));
        assertEquals("hi", joined.getString("extendedData"));
        JSONObject quit = resolveObject("callQuit", "{\"handle\":\"h2\",\"callID\":\"" + callID + "\"}");
        // Quitting reports the join time as acceptTime, and quitTime can only be equal to or later
        // than it.
        assertEquals(joined.getLongValue("joinTime"), quit.getLongValue("acceptTime"));
        assertTrue(quit.getLongValue("quitTime") >= quit.getLongValue("acceptTime"));
        login("h1", alice);
        String second = startCall(carol);
        // The first call is ended while the second is still open, and the callInvitationEnded
        // event names the first callID.
        JSONObject ended = resolveObject("callEnd", "{\"handle\":\"h1\",\"callID\":\"" + callID + "\"}");
        assertTrue(ended.getLongValue("endTime") >= ended.getLongValue("createTime"));
        assertEquals(callID, events("callInvitationEnded").get(0).getJSONArray("data").getJSONObject(0).getString("callID"));

        JSONArray calls = resolveObject("queryCallInvitationList", "{\"handle\":\"h1\",\"config\":{\"count\":10}}").getJSONArray("callList");
        // The list is newest first. The open second call reports state 1 and the ended first call
        // state 2, with the same endTime that callEnd returned.
        assertEquals(List.of(second, callID), ids(calls, "callID"));
        assertEquals(1, calls.getJSONObject(0).getIntValue("state"));
        JSONObject first = calls.getJSONObject(1);
        assertEquals(2, first.getIntValue("state"));
        assertEquals(ended.getLongValue("endTime"), first.getLongValue("endTime"));
        // Bob, who joined and then quit, carries state 7, while alice and carol carry 8.
        assertEquals(List.of("8", "7", "8"), ids(first.getJSONArray("callUserList"), "state"));
    }

    @Test
    public void localSearchFindsConversationsMessagesGroupsAndMembersByKeyword() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol"), group = unique("group");
        register(bob, carol, alice);
        String lunch = send(bob, 0, "Lunch at noon?");
        // The keyword "report" matches "REPORT" here and "report" in the group message, so
        // matching ignores case.
        String report = send(bob, 0, "The REPORT is ready");
        createGroup(group, "Apollo team", bob, carol);
        String groupReport = send(group, 2, "apollo report draft");

        JSONArray conversations = resolveObject("searchLocalConversations", "{\"handle\":\"h1\",\"config\":{\"keywords\":[\"report\"]}}")
                .getJSONArray("conversationSearchInfoList");
        // The group conversation, whose matching message was sent last, comes before bob's, and
        // bob's match list holds only the report message, not the lunch one.
        assertEquals(List.of(group, bob), ids(conversations, "conversationID"));
        assertEquals(List.of(report), ids(conversations.getJSONObject(1).getJSONArray("messageList"), "messageID"));
        JSONObject global = resolveObject("searchGlobalLocalMessages", "{\"handle\":\"h1\",\"config\":{\"keywords\":[\"report\"]}}");
        assertEquals(List.of(groupReport, report), ids(global.getJSONArray("messageList"), "messageID"));
        // Both keywords, in different cases, appear only in the lunch message, so it is the only
        // result.
        JSONObject local = resolveObject("searchLocalMessages", "{\"handle\":\"h1\",\"conversationID\":\"" + bob
                + "\",\"conversationType\":0,\"config\":{\"keywords\":[\"noon\",\"LUNCH\"]}}");
        assertEquals(List.of(lunch), ids(local.getJSONArray("messageList"), "messageID"));

        // Searching by carol's userID with isAlsoMatchGroupMemberUserName finds the group through
        // its member, and userList names carol as the matched member.
        JSONArray groups = resolveObject("searchLocalGroups", "{\"handle\":\"h1\",\"config\":{\"keywords\":[\"" + carol
                + "\"],\"isAlsoMatchGroupMemberUserName\":true}}").getJSONArray("groupSearchInfoList");
        assertEquals(1, groups.size());
        assertEquals(group, groups.getJSONObject(0).getJSONObject("groupInfo").getString("groupID"));
        assertEquals(List.of(carol), ids(groups.getJSONObject(0).getJSONArray("userList"), "userID"));
        JSONObject members = resolveObject("searchLocalGroupMembers", "{\"handle\":\"h1\",\"groupID\":\"" + group
                + "\",\"config\":{\"keywords\":[\"" + bob + "\"]}}");
        assertEquals(List.of(bob), ids(members.getJSONArray("userList"), "userID"));
    }

    @Test
    public void exportWritesTheMessagesAndImportReadsThemBackAfterTheyAreDeleted() throws Exception {
        String alice = unique("alice"), bob = unique("bob"), folder = folder();
        register(bob, alice);
        String first = send(bob, 0, "one"), second = send(bob, 0, "two");
        // progressHandle p1 ties the progress events to this export; the second event carries
        // [2,2], two of two messages done.
        resolve("exportLocalMessages", "{\"handle\":\"h1\",\"folderPath\":\"" + folder + "\",\"config\":{},\"progressHandle\":\"p1\"}");
        assertEquals(1, new File(folder).list().length);
        assertEquals("[2,2]", events("messageExportingProgress").get(1).getJSONArray("data").toJSONString());

        resolve("deleteConversation", "{\"handle\":\"h1\",\"conversationID\":\"" + bob + "\",\"conversationType\":0,\"config\":{}}");
        // Once the conversation is deleted, searching it is rejected, which proves the import
        // below restores it.
        reject("searchLocalMessages", "{\"handle\":\"h1\",\"conversationID\":\"" + bob + "\",\"conversationType\":0}");

        resolve("importLocalMessages", "{\"handle\":\"h1\",\"folderPath\":\"" + folder + "\",\"config\":{},\"progressHandle\":\"p2\"}");
        assertEquals("[2,2]", events("messageImportingProgress").get(1).getJSONArray("data").toJSONString());
        JSONArray back = resolveObject("searchLocalMessages", "{\"handle\":\"h1\",\"conversationID\":\"" + bob
                + "\",\"conversationType\":0,\"config\":{\"order\":1}}").getJSONArray("messageList");
        assertEquals(List.of(first, second), ids(back, "messageID"));
        assertEquals("two", back.getJSONObject(1).getString("message"));
        List<JSONObject> changed = events("conversationChanged");
        // The last conversationChanged event adds the conversation back (event 0) with the
        // imported second message as its lastMessage.
        JSONObject added = changed.get(changed.size() - 1).getJSONArray("data").getJSONObject(0).getJSONArray("infoList").getJSONObject(0);
        assertEquals(0, added.getIntValue("event"));
        assertEquals(second, added.getJSONObject("conversation").getJSONObject("lastMessage").getString("messageID"));
    }

    @Test
    public void fileCacheQueryGivesTheCachedSizeAndClearEmptiesIt() throws Exception {
        String alice = unique("alice"), bob = unique("bob");
        register(bob, alice);
        // The baseline absorbs files already cached, so sending one 1000-byte file (message type
        // 3) must raise the total by exactly 1000.
        long before = resolveObject("queryLocalFileCache", "{\"handle\":\"h1\",\"config\":{}}").getJSONObject("fileCacheInfo").getLongValue("totalFileSize");
        File file = File.createTempFile("photo", ".txt");
        Files.write(file.toPath(), new byte[1000]);
        resolve("sendMediaMessage", "{\"handle\":\"h1\",\"toConversationID\":\"" + bob + "\",\"conversationType\":0,\"message\":{\"type\":3,\"fileLocalPath\":\""
                + file + "\"}}");
        assertEquals(before + 1000, resolveObject("queryLocalFileCache", "{\"handle\":\"h1\"}").getJSONObject("fileCacheInfo").getLongValue("totalFileSize"));
        assertNull(resolve("clearLocalFileCache", "{\"handle\":\"h1\",\"config\":{\"endTime\":0}}"));
        assertEquals(0, resolveObject("queryLocalFileCache", "{\"handle\":\"h1\"}").getJSONObject("fileCacheInfo").getLongValue("totalFileSize"));
        resolve("logout", "{\"handle\":\"h1\"}");
        // After logout the same query is rejected with USER_IS_NOT_LOGGED.
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("queryLocalFileCache", "{\"handle\":\"h1\"}").getIntValue("code"));
    }

    @Test
    public void callRulesRejectUnknownEndedAndUnacceptedCallsAndRepeatedInvitees() {
        String alice = unique("alice"), bob = unique("bob");
        register(bob, alice);
        String callID = startCall(bob);
        assertEquals(ZIMErrorCode.CALL_DOES_NOT_EXIST.value(), reject("callQuit", "{\"handle\":\"h1\",\"callID\":\"no-call\"}").getIntValue("code"));
        // Re-inviting bob resolves, but lists him in errorUserList with reason
        // USER_ALREADY_IN_THE_CALL instead of failing the request.
        JSONObject again = resolveObject("callingInvite", "{\"handle\":\"h1\",\"callID\":\"" + callID + "\",\"invitees\":[\"" + bob + "\"]}");
        assertEquals(ZIMErrorCode.USER_ALREADY_IN_THE_CALL.value(), again.getJSONArray("errorUserList").getJSONObject(0).getIntValue("reason"));
        login("h2", bob);
        // Bob is invited but has not accepted, so both quit and end are rejected with NOT_INVITEE.
        assertEquals(ZIMErrorCode.NOT_INVITEE.value(), reject("callQuit", "{\"handle\":\"h2\",\"callID\":\"" + callID + "\"}").getIntValue("code"));
        assertEquals(ZIMErrorCode.NOT_INVITEE.value(), reject("callEnd", "{\"handle\":\"h2\",\"callID\":\"" + callID + "\"}").getIntValue("code"));
        login("h1", alice);
        resolve("callEnd", "{\"handle\":\"h1\",\"callID\":\"" + callID + "\"}");
        assertEquals(ZIMErrorCode.CALL_DOES_NOT_EXIST.value(), reject("callJoin", "{\"handle\":\"h1\",\"callID\":\"" + callID + "\"}").getIntValue("code"));
        // The inviter quits, then bob accepts and quits; once both have left, joining is rejected
        // as if the call did not exist.
        String quitCall = startCall(bob);
        resolve("callQuit", "{\"handle\":\"h1\",\"callID\":\"" + quitCall + "\"}");
        login("h2", bob);
        resolve("callAccept", "{\"handle\":\"h2\",\"callID\":\"" + quitCall + "\"}");
        resolve("callQuit", "{\"handle\":\"h2\",\"callID\":\"" + quitCall + "\"}");
        assertEquals(ZIMErrorCode.CALL_DOES_NOT_EXIST.value(), reject("callJoin", "{\"handle\":\"h2\",\"callID\":\"" + quitCall + "\"}").getIntValue("code"));
    }

    @Test
    public void searchRulesPageWithTheAnchorAndRejectUnknownTargets() {
        String alice = unique("alice"), bob = unique("bob"), group = unique("group");
        register(bob, alice);
        String a = send(bob, 0, "note a"), b = send(bob, 0, "note b"), c = send(bob, 0, "note c");
        // With count 2 the page holds the two newest matches, c then b, and returns nextMessage as
        // the anchor for the next page.
        JSONObject page = resolveObject("searchGlobalLocalMessages", "{\"handle\":\"h1\",\"config\":{\"keywords\":[\"note\"],\"count\":2}}");
        assertEquals(List.of(c, b), ids(page.getJSONArray("messageList"), "messageID"));
        // The config is built as a JSONObject so the returned nextMessage is embedded without
        // hand-escaping; the last page returns only a and no nextMessage.
        JSONObject config = new JSONObject();
        config.put("keywords", List.of("note"));
        config.put("count", 2);
        config.put("nextMessage", page.getJSONObject("nextMessage"));
        JSONObject rest = resolveObject("searchGlobalLocalMessages", "{\"handle\":\"h1\",\"config\":" + config + "}");
        assertEquals(List.of(a), ids(rest.getJSONArray("messageList"), "messageID"));
        assertNull(rest.get("nextMessage"));

        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), reject("searchLocalMessages", "{\"handle\":\"h1\",\"conversationID\":\"nobody\",\"conversationType\":0}").getIntValue("code"));
        // Before the group exists the member search fails with DOES_NOT_EXIST; after creation,
        // bob, who is not a member, gets USER_IS_NOT_IN_THE_GROUP.
        assertEquals(ZIMErrorCode.DOES_NOT_EXIST.value(), reject("searchLocalGroupMembers", "{\"handle\":\"h1\",\"groupID\":\"" + group + "\"}").getIntValue("code"));
        createGroup(group, "G");
        login("h2", bob);
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), reject("searchLocalGroupMembers", "{\"handle\":\"h2\",\"groupID\":\"" + group + "\"}").getIntValue("code"));
    }

    @Test
    public void importRejectsMissingForeignAndBrokenFilesAndSkipsMessagesAlreadyStored() throws Exception {
        String alice = unique("alice"), bob = unique("bob"), folder = folder(), empty = folder();
        register(bob, alice);
        send(bob, 0, "kept");
        resolve("exportLocalMessages", "{\"handle\":\"h1\",\"folderPath\":\"" + folder + "\"}");
        // Importing the export back into the same user keeps a single copy of the stored message.
        resolve("importLocalMessages", "{\"handle\":\"h1\",\"folderPath\":\"" + folder + "\"}");
        assertEquals(1, resolveObject("searchLocalMessages", "{\"handle\":\"h1\",\"conversationID\":\"" + bob + "\",\"conversationType\":0}")
                .getJSONArray("messageList").size());
        // An empty folder has no export file to open, giving CACHE_FILE_OPEN_FAILED.
        assertEquals(ZIMErrorCode.CACHE_FILE_OPEN_FAILED.value(), reject("importLocalMessages", "{\"handle\":\"h1\",\"folderPath\":\"" + empty + "\"}").getIntValue("code"));
        login("h2", bob);
        assertEquals(ZIMErrorCode.CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF.value(), reject("importLocalMessages", "{\"handle\":\"h2\",\"folderPath\":\"" + folder + "\"}").getIntValue("code"));
        Files.write(new File(folder, new File(folder).list()[0]).toPath(), "{\"userID\":\"x\"".getBytes());
        assertEquals(ZIMErrorCode.CACHE_FILE_JSON_PARSE_FAILED.value(), reject("importLocalMessages", "{\"handle\":\"h2\",\"folderPath\":\"" + folder + "\"}").getIntValue("code"));
    }
}
