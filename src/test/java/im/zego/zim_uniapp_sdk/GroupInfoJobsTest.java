/*
 * Drives the group calls of the host's callMethod and checks what comes back: resolved payloads,
 * rejection codes and recorded events. Before each test, Bob and Carol are logged in on h2 and h3
 * so the service knows them, and Alice is logged in on h1 and creates a fresh group. The helpers
 * turn single-quoted templates into JSON arguments, add the handle and group ID to every call, and
 * read codes or member roles out of the results. Every test then works on that one group, mostly
 * through Alice's handle h1.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Group info, attributes, members and join applications, through callMethod. */
public class GroupInfoJobsTest extends HostTestBase {

    /**
     * Each setup draws these IDs from unique(), so users and groups left in the service by earlier
     * tests in the same JVM do not clash with this test's.
     */
    private String alice;
    private String bob;
    private String carol;
    private String groupID;

    /** Bob and Carol are known users; Alice is logged in on h1 and owns a new group of her own. */
    @Before
    public void makeGroup() {
        bob = unique("bob");
        carol = unique("carol");
        alice = unique("alice");
        groupID = unique("group");
        // Bob and Carol log in before Alice on their own handles, so the service knows them as
        // users and later invites can succeed; Alice goes last and keeps h1.
        login("h2", bob);
        login("h3", carol);
        login("h1", alice);
        // An empty userIDs list leaves Alice as the group's only member, which later counts rely
        // on, such as the count of 1 after a failed invite and kick.
        resolve("createGroup", a("{'handle':'h1','groupInfo':{'groupID':'%s','groupName':'Team'},'userIDs':[]}", groupID));
    }

    /** Args from a template with ' for " and %s for the values. */
    private static String a(String template, Object... values) {
        // The swap runs after formatting, so it also turns any ' inside a substituted value into
        // ". For example, a("{'k':'%s'}", "v") gives {"k":"v"}.
        return String.format(template, values).replace('\'', '"');
    }

    private JSONObject onGroup(String method, String handle, String more) {
        // The prefix is left open, so more must be empty or start with a comma. It is appended as
        // given, not passed through a(), so callers convert it themselves or write double quotes
        // directly.
        return resolveObject(method, a("{'handle':'%s','groupID':'%s'", handle, groupID) + more + "}");
    }

    private int rejectCode(String method, String args) {
        // reject() fails the test unless the call rejected, so this only returns when there is a
        // rejection code to read.
        return reject(method, args).getIntValue("code");
    }

    private void invite(String... userIDs) {
        // fastjson serializes the list, so the IDs arrive already double-quoted; invites always go
        // through Alice's handle h1.
        onGroup("inviteUsersIntoGroup", "h1", ",\"userIDs\":" + JSONArray.toJSONString(Arrays.asList(userIDs)));
    }

    /** Role by user ID, from queryGroupMemberList. */
    private Map<String, Integer> roles() {
        // Collectors.toMap throws if a userID appears twice in the list, so a duplicated member
        // would fail the test here rather than being overwritten.
        return onGroup("queryGroupMemberList", "h1", "").getJSONArray("userList").stream().map(o -> (JSONObject) o)
                .collect(Collectors.toMap(m -> m.getString("userID"), m -> m.getInteger("memberRole")));
    }

    @Test
    public void groupInfoShowsWhatTheUpdatesSet() {
        // Each update resolves with the value it just set, so the echoed field is checked before
        // the group is queried back.
        assertEquals("Team Blue", onGroup("updateGroupName", "h1", a(",'groupName':'Team Blue'")).getString("groupName"));
        assertEquals("https://x/b.png", onGroup("updateGroupAvatarUrl", "h1", a(",'groupAvatarUrl':'https://x/b.png'")).getString("groupAvatarUrl"));
        assertEquals("blues", onGroup("updateGroupAlias", "h1", a(",'groupAlias':'blues'")).getString("groupAlias"));
        // In the queried info, the name and avatar sit under baseInfo, while the alias sits at the
        // top level of groupInfo.
        JSONObject info = onGroup("queryGroupInfo", "h1", "").getJSONObject("groupInfo");
        assertEquals("Team Blue", info.getJSONObject("baseInfo").getString("groupName"));
        assertEquals("https://x/b.png", info.getJSONObject("baseInfo").getString("groupAvatarUrl"));
        assertEquals("blues", info.getString("groupAlias"));
        // The host is rebuilt before each test, so the first groupNameUpdated event here comes
        // from this test's rename.
        assertEquals("Team Blue", events("groupNameUpdated").get(0).getJSONArray("data").getJSONObject(0).getString("groupName"));
    }

    @Test
    public void groupAttributesAreSetDeletedAndQueried() {
        // Setting three new keys reports no failed keys.
        assertEquals(0, onGroup("setGroupAttributes", "h1", a(",'groupAttributes':{'a':'1','b':'2','c':'3'}")).getJSONArray("errorKeys").size());
        // Deleting an existing and a missing key reports only the missing one, zz.
        assertEquals(Arrays.asList("zz"), onGroup("deleteGroupAttributes", "h1", a(",'keys':['b','zz']")).getJSONArray("errorKeys"));
        Map<String, Object> some = new HashMap<>();
        some.put("a", "1");
        // Key b was just deleted, so querying a and b returns only a.
        assertEquals(some, onGroup("queryGroupAttributes", "h1", a(",'keys':['a','b']")).getJSONObject("groupAttributes"));
        some.put("c", "3");
        // The full query returns the two keys that remain, a and c.
        assertEquals(some, onGroup("queryGroupAllAttributes", "h1", "").getJSONObject("groupAttributes"));
    }

    @Test
    public void groupMembersAreInvitedChangedAndKicked() {
        JSONObject invited = onGroup("inviteUsersIntoGroup", "h1", a(",'userIDs':['%s','%s']", bob, carol));
        // A single invite of two users adds both but raises one groupMemberStateChanged event.
        assertEquals(2, invited.getJSONArray("userList").size());
        assertEquals(1, events("groupMemberStateChanged").size());
        onGroup("setGroupMemberNickname", "h1", a(",'nickname':'Bobby','forUserID':'%s'", bob));
        onGroup("setGroupMemberRole", "h1", a(",'role':2,'forUserID':'%s'", carol));
        onGroup("transferGroupOwner", "h1", a(",'toUserID':'%s'", bob));
        JSONObject bobInfo = onGroup("queryGroupMemberInfo", "h1", a(",'userID':'%s'", bob)).getJSONObject("userInfo");
        assertEquals("Bobby", bobInfo.getString("memberNickname"));
        // The transfer changes the roles of both Bob (to 1) and Alice (to 3), while Carol keeps
        // the 2 that was set before it.
        Map<String, Integer> roles = roles();
        assertEquals(Integer.valueOf(1), roles.get(bob));
        assertEquals(Integer.valueOf(3), roles.get(alice));
        assertEquals(Integer.valueOf(2), roles.get(carol));
        // After Carol is kicked, two members remain, and the count and the list agree on that.
        assertEquals(Arrays.asList(carol), onGroup("kickGroupMembers", "h1", a(",'userIDs':['%s']", carol)).getJSONArray("kickedUserIDList"));
        assertEquals(2, onGroup("queryGroupMemberCount", "h1", "").getIntValue("count"));
        assertEquals(2, onGroup("queryGroupMemberList", "h1", "").getJSONArray("userList").size());
    }

    @Test
    public void joinApplicationIsRecordedForTheOwner() {
        login("h2", bob);
        // Bob's application resolves with the group's ID, and the owner side sees it through a
        // groupApplicationListChanged event.
        assertEquals(groupID, onGroup("sendGroupJoinApplication", "h2", a(",'config':{'wording':'let me in'}")).getString("groupID"));
        JSONObject changed = events("groupApplicationListChanged").get(0).getJSONArray("data").getJSONObject(0);
        JSONObject application = changed.getJSONArray("applicationList").getJSONObject(0);
        assertEquals(bob, application.getJSONObject("applyUser").getString("userID"));
        assertEquals(groupID, application.getJSONObject("groupInfo").getString("groupID"));
        assertEquals("let me in", application.getString("wording"));
        // Both the state and the type of a fresh join application read 1.
        assertEquals(1, application.getIntValue("state"));
        assertEquals(1, application.getIntValue("type"));
    }

    @Test
    public void unknownGroupOrNoLoginRejectsWithItsCode() {
        int unknown = ZIMErrorCode.DOES_NOT_EXIST.value();
        // A group ID the service never saw rejects with the same DOES_NOT_EXIST code for update,
        // attribute, member-list and join calls.
        assertEquals(unknown, rejectCode("updateGroupName", a("{'handle':'h1','groupName':'x','groupID':'nope'}")));
        assertEquals(unknown, rejectCode("setGroupAttributes", a("{'handle':'h1','groupAttributes':{'a':'1'},'groupID':'nope'}")));
        assertEquals(unknown, rejectCode("queryGroupMemberList", a("{'handle':'h1','groupID':'nope'}")));
        assertEquals(unknown, rejectCode("sendGroupJoinApplication", a("{'handle':'h1','groupID':'nope'}")));
        // Once h1 is logged out, even Alice's own existing group rejects with the not-logged code.
        resolve("logout", "{\"handle\":\"h1\"}");
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), rejectCode("queryGroupInfo", a("{'handle':'h1','groupID':'%s'}", groupID)));
    }

    @Test
    public void callsOnSomeoneOutsideTheGroupReject() {
        int notIn = ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value();
        // Bob is a known user who was never invited, so member calls that name him reject with the
        // not-in-group code.
        assertEquals(notIn, rejectCode("queryGroupMemberInfo", a("{'handle':'h1','userID':'%s','groupID':'%s'}", bob, groupID)));
        assertEquals(notIn, rejectCode("setGroupMemberNickname", a("{'handle':'h1','nickname':'B','forUserID':'%s','groupID':'%s'}", bob, groupID)));
        assertEquals(notIn, rejectCode("transferGroupOwner", a("{'handle':'h1','toUserID':'%s','groupID':'%s'}", bob, groupID)));
        // Alice, the creator, applying to her own group rejects as already a member.
        assertEquals(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP.value(), rejectCode("sendGroupJoinApplication", a("{'handle':'h1','groupID':'%s'}", groupID)));
        login("h2", bob);
        // Seen from Bob's own handle, the group is likewise closed to queries and attribute
        // writes.
        assertEquals(notIn, rejectCode("queryGroupInfo", a("{'handle':'h2','groupID':'%s'}", groupID)));
        assertEquals(notIn, rejectCode("setGroupAttributes", a("{'handle':'h2','groupAttributes':{'a':'1'},'groupID':'%s'}", groupID)));
    }

    @Test
    public void inviteAndKickReportEachUserThatFails() {
        String nobody = unique("nobody");
        // Alice is already in the group and nobody never logged in, so no one is added and each ID
        // gets an error entry, in the order given.
        JSONObject invited = onGroup("inviteUsersIntoGroup", "h1", a(",'userIDs':['%s','%s']", alice, nobody));
        assertEquals(0, invited.getJSONArray("userList").size());
        JSONArray errors = invited.getJSONArray("errorUserList");
        assertEquals(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP.value(), errors.getJSONObject(0).getIntValue("reason"));
        assertEquals(ZIMErrorCode.USER_NOT_EXIST.value(), errors.getJSONObject(1).getIntValue("reason"));
        // Bob is not a member, so the kick lists him as failed and removes no one, leaving the
        // count at 1.
        JSONObject kicked = onGroup("kickGroupMembers", "h1", a(",'userIDs':['%s']", bob));
        assertEquals(0, kicked.getJSONArray("kickedUserIDList").size());
        assertEquals(bob, kicked.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));
        assertEquals(1, onGroup("queryGroupMemberCount", "h1", "").getIntValue("count"));
    }

    @Test
    public void memberListPagesInJoinOrder() {
        invite(bob, carol);
        // The members joined as Alice, Bob, Carol. A page of 2 from flag 0 starts with Alice and
        // returns flag 2, which is where the next page starts.
        JSONObject first = onGroup("queryGroupMemberList", "h1", a(",'config':{'count':2,'nextFlag':0}"));
        assertEquals(2, first.getIntValue("nextFlag"));
        assertEquals(alice, first.getJSONArray("userList").getJSONObject(0).getString("userID"));
        // From flag 2 only Carol is left; the returned flag 0 marks the end.
        JSONObject last = onGroup("queryGroupMemberList", "h1", a(",'config':{'count':2,'nextFlag':2}"));
        assertEquals(0, last.getIntValue("nextFlag"));
        assertEquals(carol, last.getJSONArray("userList").getJSONObject(0).getString("userID"));
        assertEquals(1, last.getJSONArray("userList").size());
    }

    @Test
    public void aliasIsOnlyTheOwnUsers() {
        invite(bob);
        // Alice sets the alias; Bob, querying from his own handle, gets no alias back but does see
        // the shared group name.
        onGroup("updateGroupAlias", "h1", a(",'groupAlias':'mine'"));
        login("h2", bob);
        JSONObject info = onGroup("queryGroupInfo", "h2", "").getJSONObject("groupInfo");
        assertNull(info.getString("groupAlias"));
        assertEquals("Team", info.getJSONObject("baseInfo").getString("groupName"));
    }
}
