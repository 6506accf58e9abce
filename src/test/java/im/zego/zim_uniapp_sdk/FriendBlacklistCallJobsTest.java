/*
 * Tests drive friends, friend applications, the blacklist and call invitations by method name
 * through the inherited resolve, resolveObject and reject helpers. Arguments are built as ordered
 * JSON objects with obj and args instead of hand-written strings. login's return value is used as
 * the handle, and each user usually gets a handle of their own, with later logins on fresh handles
 * to switch whose view is checked. Events are read cumulatively within a test, so counts and
 * indexes include every earlier call.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Friends, friend applications, blacklist and call invitations, through callMethod. */
public class FriendBlacklistCallJobsTest extends HostTestBase {

    private static JSONObject obj(Object... keysAndValues) {
        // The true flag makes fastjson keep insertion order. Arguments alternate key and value:
        // obj("k", "v") gives {"k":"v"}. An odd count throws ArrayIndexOutOfBoundsException, and a
        // non-String key throws ClassCastException.
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static String args(Object... keysAndValues) {
        return obj(keysAndValues).toJSONString();
    }

    /** A list of the result as plain JSON (the blacklist calls hand back unconverted entities). */
    private static JSONArray list(JSONObject result, String key) {
        // Serialising and parsing again turns whatever objects the result holds into plain
        // JSONObject and JSONArray values that getString and getJSONArray can read.
        return JSON.parseObject(JSON.toJSONString(result)).getJSONArray(key);
    }

    private static List<String> ids(JSONArray users) {
        return users.stream().map(u -> ((JSONObject) u).getString("userID")).collect(Collectors.toList());
    }

    private void addFriend(String handle, String friend) {
        // The friend gets an empty alias and no attributes, and the result is dropped.
        resolve("addFriend", args("handle", handle, "userID", friend, "config", obj("wording", "hi", "friendAlias", "", "friendAttributes", obj())));
    }

    private String invite(String handle, String... invitees) {
        // Mode 0 with a 60 timeout, and the callID of the new call is returned.
        return resolveObject("callInvite", args("handle", handle, "invitees", Arrays.asList(invitees),
                "config", obj("mode", 0, "timeout", 60, "extendedData", ""))).getString("callID");
    }

    private void sendApplication(String handle, String to, String alias, JSONObject attributes) {
        resolve("sendFriendApplication", args("handle", handle, "userID", to,
                "config", obj("wording", "hello", "friendAlias", alias, "friendAttributes", attributes)));
    }

    @Test
    public void friendsAliasAttributesQueriesAndSearch() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        // bob and carol are logged in first, so that they exist when alice adds them.
        login("h1", bob);
        login("h2", carol);
        String h = login("h3", alice);
        addFriend(h, bob);
        addFriend(h, carol);
        JSONObject updated = resolveObject("updateFriendAlias", args("handle", h, "friendAlias", "Bobby Tables", "userID", bob));
        assertEquals("Bobby Tables", updated.getJSONObject("friendInfo").getString("friendAlias"));
        resolve("updateFriendAttributes", args("handle", h, "friendAttributes", obj("k", "v"), "userID", bob));
        // One event per update call: one for the alias and one for the attributes.
        assertEquals(2, events("friendInfoUpdated").size());

        // "nobody" is not a friend, so it is expected in errorUserList with NOT_YOUR_FRIEND.
        JSONObject infos = resolveObject("queryFriendsInfo", args("handle", h, "userIDs", Arrays.asList(bob, "nobody")));
        JSONObject bobInfo = infos.getJSONArray("friendInfos").getJSONObject(0);
        assertEquals("Bobby Tables", bobInfo.getString("friendAlias"));
        assertEquals("v", bobInfo.getJSONObject("friendAttributes").getString("k"));
        assertEquals(ZIMErrorCode.NOT_YOUR_FRIEND.value(), infos.getJSONArray("errorUserList").getJSONObject(0).getIntValue("reason"));

        // With count 1 the friend list is paged one at a time: bob first, then carol. The returned
        // nextFlag is passed back, and 0 marks the last page.
        JSONObject first = resolveObject("queryFriendList", args("handle", h, "config", obj("nextFlag", 0, "count", 1)));
        assertEquals(Arrays.asList(bob), ids(first.getJSONArray("friendList")));
        JSONObject second = resolveObject("queryFriendList", args("handle", h, "config", obj("nextFlag", first.getIntValue("nextFlag"), "count", 1)));
        assertEquals(Arrays.asList(carol), ids(second.getJSONArray("friendList")));
        assertEquals(0, second.getIntValue("nextFlag"));

        // An upper-cased ID still finds carol, so the match ignores case.
        assertEquals(Arrays.asList(carol), search(h, carol.toUpperCase(), false));
        // "tables" appears only in bob's alias, so he is found only when alias matching is on.
        assertEquals(Arrays.asList(bob), search(h, "tables", true));
        assertEquals(Arrays.asList(), search(h, "tables", false));
        // carol renames herself on h2. h3 is then logged in as alice again, and the new name is
        // searchable.
        resolve("updateUserName", args("handle", login("h2", carol), "userName", "Carol Renamed"));
        assertEquals(Arrays.asList(carol), search(login(h, alice), "renamed", false));
    }

    private List<String> search(String handle, String keyword, boolean alias) {
        return ids(resolveObject("searchLocalFriends", args("handle", handle, "config",
                obj("nextFlag", 0, "count", 10, "keywords", Arrays.asList(keyword), "isAlsoMatchFriendAlias", alias))).getJSONArray("friendInfos"));
    }

    @Test
    public void receiverQueriesAcceptsAndRejectsFriendApplications() {
        String alice = unique("alice"), erin = unique("erin"), dave = unique("dave");
        login("h1", dave);
        sendApplication(login("h2", alice), dave, "Davey", obj("met", "school"));
        sendApplication(login("h3", erin), dave, "", obj());
        String h = login("h4", dave);

        JSONArray waiting = resolveObject("queryFriendApplicationList", args("handle", h, "config", obj("nextFlag", 0, "count", 10))).getJSONArray("applicationList");
        // Applications are listed newest first, so erin comes before alice. The first entry has
        // type 1 and state 1 while it waits.
        assertEquals(Arrays.asList(erin, alice), waiting.stream().map(a -> ((JSONObject) a).getJSONObject("applyUser").getString("userID")).collect(Collectors.toList()));
        assertEquals(1, waiting.getJSONObject(0).getIntValue("type"));
        assertEquals(1, waiting.getJSONObject(0).getIntValue("state"));

        // The alias given on accepting sets dave's view of alice.
        JSONObject friend = resolveObject("acceptFriendApplication", args("handle", h, "userID", alice, "config", obj("friendAlias", "Ali", "friendAttributes", obj())))
                .getJSONObject("friendInfo");
        assertEquals(alice, friend.getString("userID"));
        assertEquals("Ali", friend.getString("friendAlias"));
        assertEquals(erin, resolveObject("rejectFriendApplication", args("handle", h, "userID", erin, "config", obj())).getJSONObject("userInfo").getString("userID"));

        // A config with no count still lists both. erin's rejected application has state 3 and
        // alice's accepted one has state 2.
        JSONArray answered = resolveObject("queryFriendApplicationList", args("handle", h, "config", obj())).getJSONArray("applicationList");
        assertEquals(3, answered.getJSONObject(0).getIntValue("state"));
        assertEquals(2, answered.getJSONObject(1).getIntValue("state"));
        // Only the two answers are counted, one event each.
        assertEquals(2, events("friendApplicationUpdated").size());
        assertEquals(Arrays.asList(alice), ids(resolveObject("queryFriendList", args("handle", h, "config", obj())).getJSONArray("friendList")));

        // The applicant's side gets the alias and attributes that the application chose.
        JSONObject mine = resolveObject("queryFriendsInfo", args("handle", login("h5", alice), "userIDs", Arrays.asList(dave)))
                .getJSONArray("friendInfos").getJSONObject(0);
        assertEquals("Davey", mine.getString("friendAlias"));
        assertEquals("school", mine.getJSONObject("friendAttributes").getString("met"));
    }

    @Test
    public void blacklistAddQueryCheckRemove() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        login("h1", bob);
        login("h2", carol);
        String h = login("h3", alice);
        // alice tries to add herself, and only that entry fails.
        JSONArray errors = list(resolveObject("addUsersToBlacklist", args("handle", h, "userIDs", Arrays.asList(bob, carol, alice))), "errorUserList");
        assertEquals(Arrays.asList(alice), ids(errors));
        assertEquals(ZIMErrorCode.CANNOT_ADD_SELF_TO_BLACKLIST.value(), errors.getJSONObject(0).getIntValue("reason"));
        // The blacklist keeps the order in which users were added.
        assertEquals(Arrays.asList(bob, carol), ids(resolveObject("queryBlacklist", args("handle", h, "config", obj())).getJSONArray("blacklist")));
        // With count 1 the next page starts at offset 1.
        assertEquals(1, resolveObject("queryBlacklist", args("handle", h, "config", obj("nextFlag", 0, "count", 1))).getIntValue("nextFlag"));
        assertTrue(resolveObject("checkUserIsInBlacklist", args("handle", h, "userID", bob)).getBooleanValue("isUserInBlacklist"));

        // bob is removed. "nobody" was never in the list and fails with USER_NOT_IN_BLACKLIST.
        errors = list(resolveObject("removeUsersFromBlacklist", args("handle", h, "userIDs", Arrays.asList(bob, "nobody"))), "errorUserList");
        assertEquals(Arrays.asList("nobody"), ids(errors));
        assertEquals(ZIMErrorCode.USER_NOT_IN_BLACKLIST.value(), errors.getJSONObject(0).getIntValue("reason"));
        assertFalse(resolveObject("checkUserIsInBlacklist", args("handle", h, "userID", alice)).getBooleanValue("isUserInBlacklist"));
        assertEquals(Arrays.asList(carol), ids(resolveObject("queryBlacklist", args("handle", h, "config", obj())).getJSONArray("blacklist")));
        List<JSONObject> changes = events("blacklistChanged");
        // The expected actions are one add (0) and one remove (1), with nothing recorded for the
        // failed entries.
        assertEquals(Arrays.asList(0, 1), changes.stream().map(e -> e.getJSONArray("data").getJSONObject(0).getIntValue("action")).collect(Collectors.toList()));
    }

    @Test
    public void callInviteCancelAcceptReject() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol"), dave = unique("dave");
        login("h1", bob);
        login("h2", carol);
        login("h3", dave);
        // login returns "h4", which the cancel call below names directly.
        String callID = invite(login("h4", alice), bob, carol, dave);
        JSONObject cancelled = resolveObject("callCancel", args("handle", "h4", "invitees", Arrays.asList(carol, "nobody"), "callID", callID, "config", obj()));
        // "nobody" was never invited and comes back as a plain ID in errorInvitees.
        assertEquals(Arrays.asList("nobody"), cancelled.getJSONArray("errorInvitees"));
        JSONObject change = events("callUserStateChanged").get(0).getJSONArray("data").getJSONObject(0);
        assertEquals(carol, change.getJSONArray("callUserList").getJSONObject(0).getString("userID"));
        // carol's cancellation is the first state change, with state 3.
        assertEquals(3, change.getJSONArray("callUserList").getJSONObject(0).getIntValue("state"));

        assertEquals(callID, resolveObject("callAccept", args("handle", login("h5", bob), "callID", callID, "config", obj("extendedData", "hi"))).getString("callID"));
        assertEquals(callID, resolveObject("callReject", args("handle", login("h6", dave), "callID", callID, "config", obj())).getString("callID"));
        List<Integer> states = events("callUserStateChanged").stream()
                .map(e -> e.getJSONArray("data").getJSONObject(0).getJSONArray("callUserList").getJSONObject(0).getIntValue("state")).collect(Collectors.toList());
        // States follow the order of the calls: carol cancelled (3), bob accepted (1), dave
        // rejected (2).
        assertEquals(Arrays.asList(3, 1, 2), states);
        // A cancelled invitee can no longer answer.
        assertEquals(ZIMErrorCode.NOT_INVITEE.value(), reject("callAccept", args("handle", login("h7", carol), "callID", callID, "config", obj())).getIntValue("code"));
    }

    @Test
    public void callRules() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        login("h1", bob);
        login("h2", carol);
        String h = login("h3", alice);
        String callID = invite(h, bob);
        String cancelledCall = invite(h, bob, carol);
        // An empty invitee list is expected to cancel every invitee of cancelledCall.
        resolve("callCancel", args("handle", h, "invitees", Arrays.asList(), "callID", cancelledCall, "config", obj()));
        h = login("h4", bob);
        // bob was invited but did not invite, so he cannot cancel.
        assertEquals(ZIMErrorCode.NOT_INVITOR.value(), reject("callCancel", args("handle", h, "invitees", Arrays.asList(), "callID", callID, "config", obj())).getIntValue("code"));
        assertEquals(ZIMErrorCode.CALL_DOES_NOT_EXIST.value(), reject("callAccept", args("handle", h, "callID", "call-none", "config", obj())).getIntValue("code"));
        // Cancelling everyone ends the call.
        assertEquals(ZIMErrorCode.CALL_DOES_NOT_EXIST.value(), reject("callAccept", args("handle", h, "callID", cancelledCall, "config", obj())).getIntValue("code"));
        // bob was the only invitee of callID, so after his rejection the call is expected to be
        // gone.
        resolve("callReject", args("handle", h, "callID", callID, "config", obj()));
        assertEquals(ZIMErrorCode.CALL_DOES_NOT_EXIST.value(), reject("callAccept", args("handle", h, "callID", callID, "config", obj())).getIntValue("code"));
    }

    @Test
    public void friendApplicationAndFriendRules() {
        String alice = unique("alice"), dave = unique("dave");
        login("h1", dave);
        String h = login("h2", alice);
        // alice applies to dave, so she is the applicant and dave the receiver.
        sendApplication(h, dave, "", obj());
        // Only the receiver answers an application.
        assertEquals(ZIMErrorCode.FRIEND_APPLICATION_STATUS_ERROR.value(), reject("acceptFriendApplication", args("handle", h, "userID", dave, "config", obj("friendAttributes", obj()))).getIntValue("code"));
        // The pending application does not make them friends yet.
        assertEquals(ZIMErrorCode.NOT_YOUR_FRIEND.value(), reject("updateFriendAttributes", args("handle", h, "friendAttributes", obj("k", "v"), "userID", dave)).getIntValue("code"));
        h = login("h3", dave);
        resolve("rejectFriendApplication", args("handle", h, "userID", alice, "config", obj()));
        // An answered application can't be answered again.
        assertEquals(ZIMErrorCode.FRIEND_APPLICATION_STATUS_ERROR.value(), reject("acceptFriendApplication", args("handle", h, "userID", alice, "config", obj("friendAttributes", obj()))).getIntValue("code"));
        // The rejection leaves dave with no friends.
        assertEquals(0, resolveObject("queryFriendList", args("handle", h, "config", obj())).getJSONArray("friendList").size());
    }

    @Test
    public void blacklistRulesAndOwnership() {
        String alice = unique("alice"), bob = unique("bob");
        login("h1", bob);
        String h = login("h2", alice);
        resolve("addUsersToBlacklist", args("handle", h, "userIDs", Arrays.asList(bob)));
        // Reasons come back in input order: bob is already listed, and "nobody" does not exist.
        JSONArray errors = list(resolveObject("addUsersToBlacklist", args("handle", h, "userIDs", Arrays.asList(bob, "nobody"))), "errorUserList");
        assertEquals(Arrays.asList(ZIMErrorCode.ALREADY_ADD_TO_BLACKLIST.value(), ZIMErrorCode.USER_NOT_EXIST.value()), errors.stream().map(e -> ((JSONObject) e).getIntValue("reason")).collect(Collectors.toList()));
        // Each user has a blacklist of their own.
        h = login("h3", bob);
        // alice's blacklist entry does not show up in bob's.
        assertFalse(resolveObject("checkUserIsInBlacklist", args("handle", h, "userID", alice)).getBooleanValue("isUserInBlacklist"));
        assertEquals(0, resolveObject("queryBlacklist", args("handle", h, "config", obj())).getJSONArray("blacklist").size());
    }

    @Test
    public void callsNeedLogin() {
        String h = login("h1", unique("alice"));
        // The handle is still passed after logout, so each call reaches the login check.
        resolve("logout", args("handle", h));
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("queryFriendList", args("handle", h, "config", obj())).getIntValue("code"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("checkUserIsInBlacklist", args("handle", h, "userID", "x")).getIntValue("code"));
        // "call-1" is never created, yet the expected code is USER_IS_NOT_LOGGED, so the login
        // check comes first.
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("callAccept", args("handle", h, "callID", "call-1", "config", obj())).getIntValue("code"));
    }
}
