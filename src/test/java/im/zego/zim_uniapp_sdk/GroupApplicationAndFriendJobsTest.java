/*
 * Tests drive group applications, group modes, muting and friend relations by method name through
 * the inherited resolve, resolveObject and reject helpers, all on the single handle "h1".
 * Arguments are written in fastjson's relaxed syntax, with unquoted keys and single quotes, which
 * its default parser accepts. Switching users means logging h1 in again as someone else, so the
 * user who is logged in at each call decides whose view and rights apply. group creates a fresh
 * group owned by the user it logs in last, and most tests build on that.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.util.List;

/** Group applications, group modes, muting and friends, through callMethod. */
public class GroupApplicationAndFriendJobsTest extends HostTestBase {

    /** Registers the users by logging each in once. */
    private void register(String... userIDs) {
        for (String id : userIDs) {
            // Each pass logs h1 in again, so callers log in the user they need afterwards, as
            // group does.
            login("h1", id);
        }
    }

    /** Logs the owner in and makes a group with the members. */
    private String group(String owner, String... members) {
        String groupID = unique("group");
        login("h1", owner);
        // Members are written with JSONArray.toJSONString, so group(alice) with no members sends
        // userIDs:[].
        resolve("createGroup", "{handle:'h1',groupInfo:{groupID:'" + groupID + "',groupName:'G'},userIDs:" + JSONArray.toJSONString(members) + "}");
        return groupID;
    }

    private static String args(String groupID, String rest) {
        // rest is placed after a comma: args(g, "mode:2") gives
        // {handle:'h1',groupID:'<g>',mode:2}.
        return "{handle:'h1',groupID:'" + groupID + "'," + rest + "}";
    }

    private JSONArray applications() {
        // With nextFlag 0 and count 0, the tests expect every application of the current user
        // back.
        return resolveObject("queryGroupApplicationList", "{handle:'h1',config:{nextFlag:0,count:0}}").getJSONArray("applicationList");
    }

    private int rejectCode(String method, String args) {
        return reject(method, args).getIntValue("code");
    }

    @Test
    public void groupApplicationsAreSentThenSeenAcceptedAndRejectedByTheOtherUser() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol"), dave = unique("dave"), eve = unique("eve");
        register(bob, carol, dave, eve);
        String g = group(alice);
        // 'ghost-x' is never logged in and is the only failed invitee.
        JSONObject sent = resolveObject("sendGroupInviteApplications", args(g, "userIDs:['" + bob + "','" + carol + "','ghost-x'],config:{wording:'hi'}"));
        assertEquals("ghost-x", sent.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));
        // The first list change carries two applications, one each for bob and carol.
        assertEquals(2, events("groupApplicationListChanged").get(0).getJSONArray("data").getJSONObject(0).getJSONArray("applicationList").size());
        for (String applicant : new String[] {dave, eve}) {
            login("h1", applicant);
            resolve("sendGroupJoinApplication", args(g, "config:{wording:'me'}"));
            // A second join application from the same user does not add an entry: the full list
            // below still has one per applicant.
            resolve("sendGroupJoinApplication", args(g, "config:{wording:'me again'}"));
        }

        login("h1", bob);
        // bob sees only his invite, which has type 2, with alice as the operating user.
        JSONObject invite = applications().getJSONObject(0);
        assertEquals(1, applications().size());
        assertEquals(2, invite.getIntValue("type"));
        assertEquals(alice, invite.getJSONObject("operatedUser").getString("userID"));
        JSONObject accepted = resolveObject("acceptGroupInviteApplication", args(g, "userID:'" + alice + "',config:{}"));
        assertEquals(alice, accepted.getString("inviterUserID"));
        assertEquals(g, accepted.getJSONObject("groupInfo").getJSONObject("baseInfo").getString("groupID"));
        login("h1", carol);
        assertEquals(alice, resolveObject("rejectGroupInviteApplication", args(g, "userID:'" + alice + "',config:{}")).getString("inviterUserID"));

        login("h1", alice);
        // The first member-state event is expected to name dave.
        assertEquals(dave, resolveObject("acceptGroupJoinApplication", args(g, "userID:'" + dave + "',config:{}")).getString("userID"));
        List<JSONObject> joined = events("groupMemberStateChanged");
        assertEquals(dave, joined.get(0).getJSONArray("data").getJSONObject(0).getJSONArray("userList").getJSONObject(0).getString("userID"));
        resolve("inviteUsersIntoGroup", args(g, "userIDs:['" + eve + "']"));
        // eve was invited in directly, so her join application can no longer be accepted, although
        // it can still be rejected.
        assertEquals(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP.value(), rejectCode("acceptGroupJoinApplication", args(g, "userID:'" + eve + "',config:{}")));
        resolve("rejectGroupJoinApplication", args(g, "userID:'" + eve + "',config:{}"));
        JSONArray all = applications();
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            states.append(a.getJSONObject("applyUser").getString("userID")).append(':').append(a.getIntValue("type")).append(a.getIntValue("state")).append(' ');
        }
        // Newest first, as user:type state. Joins have type 1 and invites type 2; accepted ones
        // have state 2 and rejected ones state 3.
        assertEquals(eve + ":13 " + dave + ":12 " + carol + ":23 " + bob + ":22 ", states.toString());
        JSONObject page = resolveObject("queryGroupApplicationList", "{handle:'h1',config:{nextFlag:1,count:2}}");
        // nextFlag 1 skips eve, count 2 returns dave and carol, and the next offset is 1 + 2 = 3.
        assertEquals(3, page.getIntValue("nextFlag"));
        assertEquals(dave, page.getJSONArray("applicationList").getJSONObject(0).getJSONObject("applyUser").getString("userID"));
    }

    @Test
    public void groupModesAreStoredAndShownInTheGroupInfoLater() {
        String g = group(unique("alice"));
        assertEquals(2, resolveObject("updateGroupJoinMode", args(g, "mode:2")).getIntValue("mode"));
        assertEquals(1, resolveObject("updateGroupInviteMode", args(g, "mode:1")).getIntValue("mode"));
        assertEquals(1, resolveObject("updateGroupBeInviteMode", args(g, "mode:1")).getIntValue("mode"));
        JSONObject info = resolveObject("queryGroupInfo", args(g, "")).getJSONObject("groupInfo");
        // The expected verify info is the exact JSON string, member order included.
        assertEquals("{\"joinMode\":2,\"inviteMode\":1,\"beInviteMode\":1}", info.getJSONObject("verifyInfo").toJSONString());
    }

    @Test
    public void muteGroupAndMembersChangeTheStoredMuteState() {
        String bob = unique("bob"), carol = unique("carol");
        register(bob, carol);
        String g = group(unique("alice"), bob);
        // The time is taken before the call, so an expiry set from 60 s after the call is at least
        // before + 60 000.
        long before = System.currentTimeMillis();
        JSONObject muted = resolveObject("muteGroup", args(g, "isMute:true,config:{mode:3,roles:[3],duration:60}")).getJSONObject("muteGroupInfo");
        assertEquals(3, muted.getIntValue("mode"));
        assertEquals("[3]", muted.getJSONArray("roles").toJSONString());
        assertTrue(muted.getLongValue("expiredTime") >= before + 60_000);
        // Unmuting with no config resets the mode and expiry to 0.
        JSONObject unmuted = resolveObject("muteGroup", args(g, "isMute:false")).getJSONObject("muteGroupInfo");
        assertEquals(0, unmuted.getIntValue("mode"));
        assertEquals(0, unmuted.getLongValue("expiredTime"));

        // carol is not in the group and fails, so only bob is muted.
        JSONObject members = resolveObject("muteGroupMembers", args(g, "isMute:true,userIDs:['" + bob + "','" + carol + "'],config:{duration:0}"));
        assertEquals("[\"" + bob + "\"]", members.getJSONArray("mutedUserIDs").toJSONString());
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), members.getJSONArray("errorUserList").getJSONObject(0).getIntValue("reason"));
        JSONObject updated = events("groupMemberInfoUpdated").get(0).getJSONArray("data").getJSONObject(0);
        // A duration of 0 is expected to show as muteExpiredTime -1.
        assertEquals(-1, updated.getJSONArray("userList").getJSONObject(0).getLongValue("muteExpiredTime"));
    }

    @Test
    public void friendsAreAddedAppliedToCheckedAndDeleted() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        register(bob, carol);
        login("h1", alice);
        assertEquals(bob, resolveObject("addFriend", "{handle:'h1',userID:'" + bob + "',config:{friendAlias:'B',friendAttributes:{}}}")
                .getJSONObject("friendInfo").getString("userID"));
        JSONObject application = resolveObject("sendFriendApplication", "{handle:'h1',userID:'" + carol + "',config:{wording:'hi',friendAttributes:{}}}")
                .getJSONObject("applicationInfo");
        assertEquals(carol, application.getJSONObject("applyUser").getString("userID"));
        String check = "{handle:'h1',userIDs:['" + bob + "','" + carol + "','ghost-y'],config:{type:0}}";
        JSONObject relations = resolveObject("checkFriendsRelation", check);
        // bob, added directly, has type 6. carol, only applied to, has type 3, the value the next
        // test also gets after both sides delete. 'ghost-y' fails.
        assertEquals("[{\"type\":6,\"userID\":\"" + bob + "\"},{\"type\":3,\"userID\":\"" + carol + "\"}]", relations.getJSONArray("relationInfos").toJSONString());
        assertEquals("ghost-y", relations.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));

        JSONObject deleted = resolveObject("deleteFriends", "{handle:'h1',userIDs:['" + bob + "','" + carol + "'],config:{type:1}}");
        // carol never became a friend, so only bob is deleted.
        assertEquals(carol, deleted.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));
        // Index 1 is the deletion, after the event from addFriend.
        assertEquals(1, events("friendListChanged").get(1).getJSONArray("data").getJSONObject(0).getIntValue("action"));
        // After a type 1 deletion, bob's relation becomes 5.
        assertEquals(5, resolveObject("checkFriendsRelation", check).getJSONArray("relationInfos").getJSONObject(0).getIntValue("type"));
    }

    @Test
    public void deletingBothSidesLeavesNoRelationEitherWay() {
        String alice = unique("alice"), bob = unique("bob");
        register(bob);
        login("h1", alice);
        resolve("addFriend", "{handle:'h1',userID:'" + bob + "',config:{friendAttributes:{}}}");
        resolve("deleteFriends", "{handle:'h1',userIDs:['" + bob + "'],config:{type:0}}");
        assertEquals(3, resolveObject("checkFriendsRelation", "{handle:'h1',userIDs:['" + bob + "'],config:{type:0}}")
                .getJSONArray("relationInfos").getJSONObject(0).getIntValue("type"));
        // Without a config the second delete still resolves, and bob, no longer a friend, is
        // listed as an error.
        assertEquals(ZIMErrorCode.NOT_YOUR_FRIEND.value(), resolveObject("deleteFriends", "{handle:'h1',userIDs:['" + bob + "']}")
                .getJSONArray("errorUserList").getJSONObject(0).getIntValue("reason"));
    }

    @Test
    public void unknownGroupsOutsidersAndMissingApplicationsReject() {
        String alice = unique("alice"), bob = unique("bob"), carol = unique("carol");
        register(bob, carol);
        String g = group(alice);
        assertEquals(ZIMErrorCode.DOES_NOT_EXIST.value(), rejectCode("sendGroupInviteApplications", args("no-such-group", "userIDs:['" + bob + "']")));
        assertEquals(ZIMErrorCode.DOES_NOT_EXIST.value(), rejectCode("muteGroup", args("no-such-group", "isMute:true")));
        // Modes 1 and 2 are accepted in another test, while 9 is out of range.
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), rejectCode("updateGroupJoinMode", args(g, "mode:9")));
        // No application from bob exists yet.
        assertEquals(ZIMErrorCode.GROUP_COMMON_ERROR.value(), rejectCode("acceptGroupJoinApplication", args(g, "userID:'" + bob + "'")));
        // This pending invite is for bob, so carol sees none below.
        resolve("sendGroupInviteApplications", args(g, "userIDs:['" + bob + "']"));

        login("h1", carol);
        // carol is not a member, so she may not change modes or mute.
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), rejectCode("updateGroupInviteMode", args(g, "mode:1")));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), rejectCode("muteGroupMembers", args(g, "isMute:true,userIDs:['" + bob + "']")));
        assertEquals(0, applications().size());
        login("h1", bob);
        // No invite from carol exists. Once alice's invite is rejected, it cannot be accepted
        // either.
        assertEquals(ZIMErrorCode.GROUP_COMMON_ERROR.value(), rejectCode("acceptGroupInviteApplication", args(g, "userID:'" + carol + "'")));
        resolve("rejectGroupInviteApplication", args(g, "userID:'" + alice + "'"));
        assertEquals(ZIMErrorCode.GROUP_COMMON_ERROR.value(), rejectCode("acceptGroupInviteApplication", args(g, "userID:'" + alice + "'")));
    }

    @Test
    public void callsWithoutLoginReject() {
        login("h1", unique("alice"));
        resolve("logout", "{handle:'h1'}");
        // The missing config does not matter here: the login check comes first.
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), rejectCode("queryGroupApplicationList", "{handle:'h1'}"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), rejectCode("checkFriendsRelation", "{handle:'h1',userIDs:['x']}"));
    }
}
