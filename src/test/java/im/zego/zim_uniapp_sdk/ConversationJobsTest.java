/*
 * Tests drive status subscriptions, message sending and the conversation calls by method name
 * through the inherited resolve, resolveObject and reject helpers, then check the returned JSON
 * and the events recorded so far. Each test builds its user IDs with unique and logs users in on a
 * handle. Logging the same handle in as another user switches whose view the following calls see.
 * Peer messages sent with send create the conversations that later calls list, count, mark, pin
 * and delete. The small helpers below only build argument strings and pick fields out of results,
 * and last relies on events coming back in the order they were recorded.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** Status subscriptions, sending and conversations, through callMethod. */
public class ConversationJobsTest extends HostTestBase {

    /** Logs the users in one after another, so that each is known to the service. */
    private void register(String... userIDs) {
        // Every user goes through the handle "reg", which no test uses afterwards, so the handles
        // the tests do use start untouched.
        for (String userID : userIDs) {
            login("reg", userID);
        }
    }

    private JSONObject send(String handle, String to, String text) {
        // IDs and text are pasted into the JSON as they are, so they must hold no quote or
        // backslash. conversationType 0 marks a peer conversation, and "att" comes back on the
        // messageAttached event, which the sending test checks.
        return resolveObject("sendMessage", "{\"handle\":\"" + handle + "\",\"conversationID\":\"" + to
                + "\",\"conversationType\":0,\"message\":{\"type\":0,\"message\":\"" + text + "\"},\"messageAttachedHandle\":\"att\"}")
                .getJSONObject("message");
    }

    /** Args naming the handle and a peer conversation, plus the extra JSON members given. */
    private static String peer(String handle, String conversationID, String extra) {
        // extra must start with a comma or be empty: peer("h2", x, ",\"status\":2") gives
        // {"handle":"h2","conversationID":"x","conversationType":0,"status":2}.
        return "{\"handle\":\"" + handle + "\",\"conversationID\":\"" + conversationID + "\",\"conversationType\":0" + extra + "}";
    }

    /**
     * The page is capped at 10 conversations. option follows the same leading-comma form as peer's
     * extra, e.g. ",\"option\":{\"marks\":[1]}".
     */
    private JSONArray list(String handle, String option) {
        return resolveObject("queryConversationList", "{\"handle\":\"" + handle + "\",\"config\":{\"count\":10}" + option + "}")
                .getJSONArray("conversationList");
    }

    private static List<String> ids(JSONArray conversations) {
        // Order is kept, so results can be compared with List.of in the expected listing order.
        return conversations.stream().map(c -> ((JSONObject) c).getString("conversationID")).collect(Collectors.toList());
    }

    private int total(String handle) {
        // fastjson's getIntValue reads a missing member as 0.
        return resolveObject("queryConversationTotalUnreadMessageCount", "{\"handle\":\"" + handle + "\"}").getIntValue("unreadMessageCount");
    }

    private static JSONObject data(JSONObject event) {
        // Event payloads sit in a "data" array, and only its first element is read.
        return event.getJSONArray("data").getJSONObject(0);
    }

    private static <T> T last(List<T> list) {
        // An empty list makes get(-1) throw, which fails the test when the expected event was
        // never recorded.
        return list.get(list.size() - 1);
    }

    @Test
    public void subscriptionsShowWhatIsSubscribedAndNotWhatWasUnsubscribed() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol"), nobody = unique("nobody");
        // nobody is never logged in, so it is the one ID expected to fail.
        register(bob, carol);
        login("h1", alice);
        JSONObject subscribed = resolveObject("subscribeUsersStatus", "{\"handle\":\"h1\",\"userIDs\":[\"" + bob + "\",\"" + carol + "\",\""
                + nobody + "\"],\"config\":{\"subscriptionDuration\":60}}");
        // Of the three IDs, only nobody should come back as an error, with USER_NOT_EXIST as its
        // reason.
        assertEquals(nobody, subscribed.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));
        assertEquals(ZIMErrorCode.USER_NOT_EXIST.value(), subscribed.getJSONArray("errorUserList").getJSONObject(0).getIntValue("reason"));
        JSONArray all = resolveObject("querySubscribedUserStatusList", "{\"handle\":\"h1\"}").getJSONArray("userStatusSubscriptionList");
        assertEquals(2, all.size());
        assertEquals(bob, all.getJSONObject(0).getJSONObject("userStatus").getString("userID"));
        assertEquals("offline once their engine is gone", 1, all.getJSONObject(0).getJSONObject("userStatus").getIntValue("onlineStatus"));
        // The check uses 50 000 ms rather than the full 60 s, which leaves 10 s for the time spent
        // between subscribing and this check.
        assertTrue(all.getJSONObject(0).getLongValue("subscribeExpiredTime") > System.currentTimeMillis() + 50_000);

        resolve("unsubscribeUsersStatus", "{\"handle\":\"h1\",\"userIDs\":[\"" + bob + "\"]}");
        // An empty userIDs filter is expected to act like no filter, so carol, the one user still
        // subscribed, is listed.
        all = resolveObject("querySubscribedUserStatusList", "{\"handle\":\"h1\",\"config\":{\"userIDs\":[]}}").getJSONArray("userStatusSubscriptionList");
        assertEquals(1, all.size());
        assertEquals(carol, all.getJSONObject(0).getJSONObject("userStatus").getString("userID"));
        // Filtering on the unsubscribed user must find nothing.
        all = resolveObject("querySubscribedUserStatusList", "{\"handle\":\"h1\",\"config\":{\"userIDs\":[\"" + bob + "\"]}}").getJSONArray("userStatusSubscriptionList");
        assertEquals(0, all.size());
    }

    @Test
    public void sendingGivesTheAttachedEventThenTheStoredMessage() {
        String alice = unique("alice"), bob = unique("bob");
        register(bob);
        login("h1", alice);
        JSONObject sent = send("h1", bob, "hello");
        // The messageAttached event comes before the call resolves and carries sentStatus 0. The
        // stored message returned by send has sentStatus 1 and the same messageID.
        JSONObject attached = last(events("messageAttached"));
        assertEquals("att", attached.getString("messageAttachedHandle"));
        assertEquals(0, data(attached).getIntValue("sentStatus"));
        assertEquals(data(attached).getString("messageID"), sent.getString("messageID"));
        // The messageID is a numeric string, so it is parsed before the comparison.
        assertTrue(Long.parseLong(sent.getString("messageID")) > 0);
        assertEquals(alice, sent.getString("senderUserID"));
        assertTrue(sent.getLongValue("timestamp") > 0);
        assertEquals(1, sent.getIntValue("sentStatus"));
        assertEquals("hello", sent.getString("message"));
    }

    @Test
    public void eachUserSeesAndManagesTheirOwnConversations() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol"), nobody = unique("nobody");
        register(bob);
        login("h1", alice);
        // one is kept so that it can be deleted later.
        JSONObject one = send("h1", bob, "one");
        send("h1", bob, "two");
        // h1 now acts as carol, who adds a third message to bob.
        login("h1", carol);
        send("h1", bob, "three");
        assertEquals(bob, ids(list("h1", "")).get(0));
        // Messages a user sent are not counted as unread for that user.
        assertEquals(0, total("h1"));

        login("h2", bob);
        // bob's list is newest first, so carol comes before alice. The total of 3 is alice's two
        // messages plus carol's one.
        assertEquals(List.of(carol, alice), ids(list("h2", "")));
        assertEquals(3, total("h2"));
        JSONObject fromAlice = resolveObject("queryConversation", peer("h2", alice, "")).getJSONObject("conversation");
        assertEquals(2, fromAlice.getIntValue("unreadMessageCount"));
        assertEquals("two", fromAlice.getJSONObject("lastMessage").getString("message"));
        // bob's reply to alice does not change his own unread count.
        send("h2", alice, "reply");
        // The same message is listed twice. The total falls only from 3 to 2, and the
        // messageDeleted event names one message, so the duplicate counts once.
        resolve("deleteMessages", peer("h2", alice, ",\"messageList\":[" + one + "," + one + "]"));
        assertEquals(2, total("h2"));
        assertEquals(1, data(last(events("messageDeleted"))).getJSONArray("messageList").size());

        // Clearing alice's conversation leaves carol's one unread message, so the total is 1.
        resolve("clearConversationUnreadMessageCount", peer("h2", alice, ""));
        assertEquals(1, total("h2"));
        // With status 2, carol's conversation drops out of the total (1 to 0). Status 1 brings it
        // back.
        resolve("setConversationNotificationStatus", peer("h2", carol, ",\"status\":2"));
        assertEquals(0, total("h2"));
        resolve("setConversationNotificationStatus", peer("h2", carol, ",\"status\":1"));
        assertEquals(1, total("h2"));
        resolve("clearConversationTotalUnreadMessageCount", "{\"handle\":\"h2\"}");
        assertEquals(0, total("h2"));

        resolve("updateConversationPinnedState", peer("h2", carol, ",\"isPinned\":true"));
        assertEquals(List.of(carol), ids(resolveObject("queryConversationPinnedList", "{\"handle\":\"h2\",\"config\":{\"count\":10}}").getJSONArray("conversationList")));
        // bob has no conversation with nobody, so that entry is expected among the failed ones
        // while alice's is marked.
        JSONObject marked = resolveObject("setConversationMark", "{\"handle\":\"h2\",\"markType\":1,\"enable\":true,\"conversationInfos\":[{\"conversationID\":\""
                + alice + "\",\"conversationType\":0},{\"conversationID\":\"" + nobody + "\",\"conversationType\":0}]}");
        assertEquals(nobody, marked.getJSONArray("failedConversationInfos").getJSONObject(0).getString("conversationID"));
        assertEquals(List.of(alice), ids(list("h2", ",\"option\":{\"marks\":[1]}")));

        // Deleting conversations affects only bob's list: alice still sees her conversation with
        // bob at the end.
        resolve("deleteConversation", peer("h2", alice, ""));
        assertEquals(List.of(carol), ids(list("h2", "")));
        resolve("deleteAllConversations", "{\"handle\":\"h2\"}");
        assertEquals(0, list("h2", "").size());
        login("h1", alice);
        assertEquals(List.of(bob), ids(list("h1", "")));
    }

    @Test
    public void callsFireConversationEvents() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        register(bob, carol);
        login("h1", alice);
        send("h1", bob, "one");
        // The first message creates the conversation, reported with event 0.
        assertEquals(0, data(last(events("conversationChanged"))).getJSONArray("infoList").getJSONObject(0).getIntValue("event"));
        send("h1", bob, "two");
        send("h1", carol, "three");
        // get(1) is the second send to bob. It reports event 1, an update, with "two" as the new
        // last message.
        JSONObject updated = data(events("conversationChanged").get(1)).getJSONArray("infoList").getJSONObject(0);
        assertEquals(1, updated.getIntValue("event"));
        assertEquals("two", updated.getJSONObject("conversation").getJSONObject("lastMessage").getString("message"));

        login("h2", bob);
        // bob sends carol an unread message, with no attached handle.
        resolve("sendMessage", "{\"handle\":\"h2\",\"conversationID\":\"" + carol + "\",\"conversationType\":0,\"message\":{\"type\":0,\"message\":\"x\"}}");
        login("h2", carol);
        // carol now has one unread message from alice ("three") and one from bob ("x"). Clearing
        // alice's conversation leaves a total of 1.
        resolve("clearConversationUnreadMessageCount", peer("h2", alice, ""));
        JSONObject cleared = data(last(events("conversationChanged"))).getJSONArray("infoList").getJSONObject(0);
        assertEquals(1, cleared.getIntValue("event"));
        assertEquals(0, cleared.getJSONObject("conversation").getIntValue("unreadMessageCount"));
        assertEquals(1, data(last(events("conversationTotalUnreadMessageCountUpdated"))).getIntValue("totalUnreadMessageCount"));
        // Pinning must not change the unread total, so the count of total events must stay the
        // same.
        int totals = events("conversationTotalUnreadMessageCountUpdated").size();
        resolve("updateConversationPinnedState", peer("h2", alice, ",\"isPinned\":true"));
        assertEquals(totals, events("conversationTotalUnreadMessageCountUpdated").size());

        // Deleting bob's conversation removes its one unread message, so the total becomes 0 and
        // the change event is 3.
        resolve("deleteConversation", peer("h2", bob, ""));
        assertEquals(3, data(last(events("conversationChanged"))).getJSONArray("infoList").getJSONObject(0).getIntValue("event"));
        assertEquals(0, data(last(events("conversationTotalUnreadMessageCountUpdated"))).getIntValue("totalUnreadMessageCount"));
        resolve("deleteAllConversations", "{\"handle\":\"h2\"}");
        // Only the conversation with alice is left, so deleting everything reports a count of 1.
        assertEquals(1, data(last(events("conversationsAllDeleted"))).getIntValue("count"));
    }

    @Test
    public void unknownConversationsRejectWithTheirCode() {
        String alice = unique("alice"), nobody = unique("nobody");
        login("h1", alice);
        // One args string serves all four methods. It carries isPinned so that it also suits
        // updateConversationPinnedState.
        for (String method : new String[] {"queryConversation", "deleteConversation", "clearConversationUnreadMessageCount", "updateConversationPinnedState"}) {
            assertEquals(method, ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), reject(method, peer("h1", nobody, ",\"isPinned\":true")).getIntValue("code"));
        }
        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), reject("setConversationNotificationStatus", peer("h1", nobody, ",\"status\":2")).getIntValue("code"));
        // Unsubscribing a user who was never subscribed resolves, but lists that user as an error.
        JSONObject unsubscribed = resolveObject("unsubscribeUsersStatus", "{\"handle\":\"h1\",\"userIDs\":[\"" + nobody + "\"]}");
        assertEquals(nobody, unsubscribed.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));
    }

    @Test
    public void badArgumentsAndNoLoginReject() {
        String alice = unique("alice"), bob = unique("bob");
        register(bob);
        login("h1", alice);
        send("h1", bob, "hi");
        // Status values 1 and 2 are accepted elsewhere, while 0 is rejected.
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), reject("setConversationNotificationStatus", peer("h1", bob, ",\"status\":0")).getIntValue("code"));
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), reject("setConversationMark", "{\"handle\":\"h1\",\"enable\":true,\"conversationInfos\":[]}").getIntValue("code"));
        // A config without count is rejected.
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), reject("queryConversationList", "{\"handle\":\"h1\",\"config\":{}}").getIntValue("code"));
        // The handle stays in use after logout, so the calls below reach the not-logged-in check.
        resolve("logout", "{\"handle\":\"h1\"}");
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("queryConversationList", "{\"handle\":\"h1\",\"config\":{\"count\":10}}").getIntValue("code"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("subscribeUsersStatus", "{\"handle\":\"h1\",\"userIDs\":[\"" + bob + "\"]}").getIntValue("code"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("deleteAllConversations", "{\"handle\":\"h1\"}").getIntValue("code"));
    }

    @Test
    public void listPagesAfterTheCursorAndFiltersByUnread() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol"), dave = unique("dave");
        register(bob, carol, dave);
        login("h1", alice);
        send("h1", bob, "1");
        send("h1", carol, "2");
        send("h1", dave, "3");
        // Pages are newest first, so the two-item first page holds dave, then carol.
        JSONArray first = resolveObject("queryConversationList", "{\"handle\":\"h1\",\"config\":{\"count\":2}}").getJSONArray("conversationList");
        assertEquals(List.of(dave, carol), ids(first));
        send("h1", carol, "2b");
        // After "2b" carol is newest, yet the page after the old carol snapshot holds only bob.
        // The cursor's own stored position counts, not carol's current place; from carol's current
        // place the page would be dave, then bob.
        JSONArray second = resolveObject("queryConversationList", "{\"handle\":\"h1\",\"config\":{\"count\":2,\"nextConversation\":"
                + first.getJSONObject(1).toJSONString() + "}}").getJSONArray("conversationList");
        assertEquals(List.of(bob), ids(second));

        login("h2", bob);
        // bob sends carol one message, while alice sent her "2" and "2b".
        send("h2", carol, "4");
        login("h2", carol);
        resolve("clearConversationUnreadMessageCount", peer("h2", alice, ""));
        // Once alice's conversation is cleared, only bob's conversation still has unread messages.
        assertEquals(List.of(bob), ids(list("h2", ",\"option\":{\"isOnlyUnreadConversation\":true}")));
    }
}
