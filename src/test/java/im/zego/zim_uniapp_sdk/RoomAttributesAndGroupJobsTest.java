/*
 * Drives the room, room-attribute, room-member-attribute and group calls by name, building each
 * call's argument text from a handle and a JSON fragment written with single quotes, the same form
 * the test's own JSONObject.parseObject calls read. ok expects the call to resolve and returns its
 * object, code expects a rejection and returns its numeric code, and lastEvent reads the newest
 * event of a name. Each test logs users in under h1 to h3, often logging a handle in again to act
 * as that user, and then checks the results, the events and the error codes.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Room members, room attributes, room member attributes and groups, through callMethod. */
public class RoomAttributesAndGroupJobsTest extends HostTestBase {

    /** The call's args: the handle, then key/value pairs, values written as JSON. */
    private static String args(String handle, String json) {
        // An empty fragment gives only the handle, with no trailing comma. Values are spliced in
        // unescaped, so callers pass IDs and texts that contain no quotes.
        return "{'handle':'" + handle + "'" + (json.isEmpty() ? "" : "," + json) + "}";
    }

    private JSONObject ok(String method, String handle, String json) {
        return resolveObject(method, args(handle, json));
    }

    private int code(String method, String handle, String json) {
        return reject(method, args(handle, json)).getIntValue("code");
    }

    /** The first data item of the last event of that name. */
    private JSONObject lastEvent(String name) {
        // The assertion fails with "no <name>" when no such event was recorded, rather than an
        // index error on the empty list.
        List<JSONObject> all = events(name);
        assertTrue("no " + name, !all.isEmpty());
        return all.get(all.size() - 1).getJSONArray("data").getJSONObject(0);
    }

    private static List<String> ids(JSONArray list, String key) {
        return list.stream().map(o -> ((JSONObject) o).getString(key)).collect(Collectors.toList());
    }

    /**
     * Every entered room gets the name R. Callers pass login's return value as the handle.
     */
    private void enter(String handle, String roomID) {
        ok("enterRoom", handle, "'roomInfo':{'roomID':'" + roomID + "','roomName':'R'}");
    }

    @Test
    public void roomMembersAreCountedQueriedAndLeft() {
        String bob = unique("bob"), alice = unique("alice"), room = unique("room"), side = unique("side");
        // Both users enter the same room, and alice also creates a second room, so leaveAllRoom
        // has two rooms to return.
        enter(login("h1", bob), room);
        enter(login("h2", alice), room);
        ok("createRoom", "h2", "'roomInfo':{'roomID':'" + side + "','roomName':'S'}");
        assertEquals(2, ok("queryRoomOnlineMemberCount", "h2", "'roomID':'" + room + "'").getIntValue("count"));
        // nobody is not a member, so it comes back in errorUserList with reason
        // USER_IS_NOT_IN_THE_ROOM while bob is listed with a userName equal to his ID.
        JSONObject members = ok("queryRoomMembers", "h2", "'roomID':'" + room + "','userIDs':['" + bob + "','nobody']");
        assertEquals(Arrays.asList(bob), ids(members.getJSONArray("memberList"), "userID"));
        assertEquals(bob, members.getJSONArray("memberList").getJSONObject(0).getString("userName"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM.value(), members.getJSONArray("errorUserList").getJSONObject(0).getIntValue("reason"));

        // Both room IDs come back in the order alice entered them, and the last roomStateChanged
        // event carries state 0.
        assertEquals(Arrays.asList(room, side), ok("leaveAllRoom", "h2", "").getJSONArray("roomIDs"));
        assertEquals(0, lastEvent("roomStateChanged").getIntValue("state"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM.value(), code("queryRoomOnlineMemberCount", "h2", "'roomID':'" + room + "'"));
        login("h1", bob);
        // Logging h1 in as bob again shows he is still in the room, now alone, so the count is 1.
        assertEquals(1, ok("queryRoomOnlineMemberCount", "h1", "'roomID':'" + room + "'").getIntValue("count"));
        resolve("logout", "{'handle':'h1'}");
        // Once bob logs out the room has no members left, and after a new login the room no longer
        // exists.
        assertEquals(ZIMErrorCode.ROOM_DOES_NOT_EXIST.value(), code("queryRoomOnlineMemberCount", login("h1", bob), "'roomID':'" + room + "'"));
    }

    @Test
    public void roomAttributesAreSetDeletedAndBatched() {
        String room = unique("room");
        String h = login("h1", unique("alice"));
        ok("createRoom", h, "'roomInfo':{'roomID':'" + room + "','roomName':'R'}");
        String r = "'roomID':'" + room + "',";
        // Neither key is rejected on set. The delete then removes a, while missing is reported
        // back in errorKeys.
        assertEquals(0, ok("setRoomAttributes", h, r + "'roomAttributes':{'a':'1','b':'2'}").getJSONArray("errorKeys").size());
        assertEquals("2", lastEvent("roomAttributesUpdated").getJSONArray("infos").getJSONObject(0).getJSONObject("roomAttributes").getString("b"));
        assertEquals(Arrays.asList("missing"), ok("deleteRoomAttributes", h, r + "'keys':['a','missing']").getJSONArray("errorKeys"));
        assertEquals(1, lastEvent("roomAttributesUpdated").getJSONArray("infos").getJSONObject(0).getIntValue("action"));

        // The event count before the batch starts, used to show that sets inside a batch send no
        // single-update events.
        int singles = events("roomAttributesUpdated").size();
        // The begin call resolves with no value at all.
        assertEquals(null, resolve("beginRoomAttributesBatchOperation", args(h, r + "'config':{'isForce':true}")));
        ok("setRoomAttributes", h, r + "'roomAttributes':{'c':'3'}");
        ok("setRoomAttributes", h, r + "'roomAttributes':{'d':'4'}");
        assertEquals(singles, events("roomAttributesUpdated").size());
        assertEquals(room, ok("endRoomAttributesBatchOperation", h, "'roomID':'" + room + "'").getString("roomID"));
        // The two sets in the batch arrive as one batch event with two infos.
        assertEquals(2, lastEvent("roomAttributesBatchUpdated").getJSONArray("infos").size());

        JSONObject all = ok("queryRoomAllAttributes", h, "'roomID':'" + room + "'").getJSONObject("roomAttributes");
        // a was deleted before the batch, so b plus the batched c and d make up the full map.
        assertEquals(JSONObject.parseObject("{'b':'2','c':'3','d':'4'}"), all);
    }

    @Test
    public void roomMemberAttributesAreSetAndQueried() {
        String bob = unique("bob"), alice = unique("alice"), room = unique("room");
        enter(login("h1", bob), room);
        enter(login("h2", alice), room);
        String r = "'roomID':'" + room + "',";
        // Results keep the given order, alice then bob, and nobody, who is not in the room, is
        // listed in errorUserList. The update event names alice, the caller.
        JSONObject set = ok("setRoomMembersAttributes", "h2", r + "'userIDs':['" + alice + "','" + bob + "','nobody'],'attributes':{'role':'host'}");
        assertEquals(Arrays.asList(alice, bob), set.getJSONArray("infos").stream()
                .map(o -> ((JSONObject) o).getJSONObject("attributesInfo").getString("userID")).collect(Collectors.toList()));
        assertEquals(Arrays.asList("nobody"), set.getJSONArray("errorUserList"));
        assertEquals(alice, lastEvent("roomMemberAttributesUpdated").getJSONObject("operatedInfo").getString("userID"));
        // The second set adds mic to alice without removing role, as the query below shows.
        ok("setRoomMembersAttributes", "h2", r + "'userIDs':['" + alice + "'],'attributes':{'mic':'on'}");

        JSONArray infos = ok("queryRoomMembersAttributes", "h2", r + "'userIDs':['" + alice + "']").getJSONArray("infos");
        assertEquals(JSONObject.parseObject("{'role':'host','mic':'on'}"), infos.getJSONObject(0).getJSONObject("attributes"));

        // An empty nextFlag starts the list. With count 1 the first page holds bob and the second
        // holds alice, and then nextFlag comes back empty.
        JSONObject page = ok("queryRoomMemberAttributesList", "h2", r + "'config':{'nextFlag':'','count':1}");
        assertEquals(Arrays.asList(bob), ids(page.getJSONArray("infos"), "userID"));
        page = ok("queryRoomMemberAttributesList", "h2", r + "'config':{'nextFlag':'" + page.getString("nextFlag") + "','count':1}");
        assertEquals(Arrays.asList(alice), ids(page.getJSONArray("infos"), "userID"));
        assertEquals("", page.getString("nextFlag"));
    }

    @Test
    public void groupsAreCreatedJoinedLeftDismissedAndMessagedByEachMember() {
        String bob = unique("bob"), carol = unique("carol"), alice = unique("alice"), group = unique("group");
        login("h1", bob);
        login("h2", carol);
        login("h3", alice);
        // alice creates the group, naming bob, carol and nobody, who was never logged in. The
        // member list puts alice first, and nobody ends up in errorUserList.
        JSONObject created = ok("createGroup", "h3", "'groupInfo':{'groupID':'" + group + "','groupName':'Team'},'userIDs':['"
                + bob + "','" + carol + "','nobody'],'config':{'groupNotice':'hello','groupAttributes':{}}");
        assertEquals(Arrays.asList(alice, bob, carol), ids(created.getJSONArray("userList"), "userID"));
        assertEquals(Arrays.asList("nobody"), ids(created.getJSONArray("errorUserList"), "userID"));
        // The test expects event 0 on create, 4 on leave, 2 on join and 1 on dismiss, with state 0
        // after the dismiss.
        assertEquals(0, lastEvent("groupStateChanged").getIntValue("event"));
        String g = "'groupID':'" + group + "'";
        assertEquals("soon", ok("updateGroupNotice", "h3", g + ",'groupNotice':'soon'").getString("groupNotice"));
        assertEquals("soon", lastEvent("groupNoticeUpdated").getString("groupNotice"));
        assertTrue(groupIDs("h3").contains(group));
        sendText("h3", group, "hi");

        ok("leaveGroup", "h3", g);
        assertEquals(4, lastEvent("groupStateChanged").getIntValue("event"));
        assertTrue(!groupIDs("h3").contains(group));
        ok("joinGroup", "h3", g);
        assertEquals(2, lastEvent("groupStateChanged").getIntValue("event"));

        // h1 and h2 are logged in again, as bob and then carol, so that each sends to the group as
        // itself.
        login("h1", bob);
        sendText("h1", group, "hi from bob");
        JSONObject conversation = lastEvent("conversationChanged").getJSONArray("infoList").getJSONObject(0).getJSONObject("conversation");
        // The newest conversationChanged event shows 1 unread after bob's message and 2 after
        // carol's.
        assertEquals(1, conversation.getIntValue("unreadMessageCount"));
        login("h2", carol);
        sendText("h2", group, "hi from carol");
        conversation = lastEvent("conversationChanged").getJSONArray("infoList").getJSONObject(0).getJSONObject("conversation");
        assertEquals(2, conversation.getIntValue("unreadMessageCount"));

        // carol, a member who did not create the group, dismisses it. Afterwards joinGroup fails
        // with DOES_NOT_EXIST, as for an unknown group ID.
        ok("dismissGroup", "h2", g);
        assertEquals(1, lastEvent("groupStateChanged").getIntValue("event"));
        assertEquals(0, lastEvent("groupStateChanged").getIntValue("state"));
        assertEquals(ZIMErrorCode.DOES_NOT_EXIST.value(), code("joinGroup", "h2", g));
    }

    private List<String> groupIDs(String handle) {
        return ok("queryGroupList", handle, "").getJSONArray("groupList").stream()
                .map(o -> ((JSONObject) o).getJSONObject("baseInfo").getString("groupID")).collect(Collectors.toList());
    }

    private void sendText(String handle, String group, String text) {
        // conversationType 2 marks a group conversation, and the text is spliced into the JSON
        // unescaped.
        ok("sendMessage", handle, "'conversationID':'" + group + "','conversationType':2,'message':{'type':0,'message':'" + text + "'}");
    }

    @Test
    public void roomCallsRejectWhatIsNotThere() {
        // h0 has an engine but no login, so even a room query is rejected with USER_IS_NOT_LOGGED.
        resolve("createEngine", "{'handle':'h0','appID':1,'appSign':'sign'}");
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), code("queryRoomAllAttributes", "h0", "'roomID':'no-room'"));
        String room = unique("room"), other = unique("other");
        enter(login("h1", unique("bob")), other);
        String h = login("h2", unique("alice"));
        ok("createRoom", h, "'roomInfo':{'roomID':'" + room + "','roomName':'R'}");
        assertEquals(ZIMErrorCode.ROOM_DOES_NOT_EXIST.value(), code("queryRoomOnlineMemberCount", h, "'roomID':'no-room'"));
        // other exists and has bob in it, but alice never entered it, so writes there fail with
        // USER_IS_NOT_IN_THE_ROOM, even with empty userIDs and attributes.
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM.value(), code("setRoomAttributes", h, "'roomID':'" + other + "','roomAttributes':{'k':'v'}"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM.value(), code("setRoomMembersAttributes", h, "'roomID':'" + other + "','userIDs':[],'attributes':{}"));
        // Ending a batch that was never begun fails with ROOM_ATTRIBUTES_COMMON_ERROR.
        assertEquals(ZIMErrorCode.ROOM_ATTRIBUTES_COMMON_ERROR.value(), code("endRoomAttributesBatchOperation", h, "'roomID':'" + room + "'"));
        // x is not a flag returned by an earlier page, so it fails with PARAM_INVALID.
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), code("queryRoomMemberAttributesList", h, "'roomID':'" + room + "','config':{'nextFlag':'x','count':1}"));
    }

    @Test
    public void anotherUsersRoomAttributeNeedsForce() {
        String bob = unique("bob"), room = unique("room");
        enter(login("h1", bob), room);
        ok("setRoomAttributes", "h1", "'roomID':'" + room + "','roomAttributes':{'k':'bob'}");
        enter(login("h2", unique("alice")), room);
        String r = "'roomID':'" + room + "',";
        // bob set k, so alice's overwrite and delete without force both report k in errorKeys.
        // Only the isForce set replaces its value.
        assertEquals(Arrays.asList("k"), ok("setRoomAttributes", "h2", r + "'roomAttributes':{'k':'alice'}").getJSONArray("errorKeys"));
        assertEquals(Arrays.asList("k"), ok("deleteRoomAttributes", "h2", r + "'keys':['k']").getJSONArray("errorKeys"));
        assertEquals(0, ok("setRoomAttributes", "h2", r + "'roomAttributes':{'k':'alice'},'config':{'isForce':true}").getJSONArray("errorKeys").size());
        assertEquals("alice", ok("queryRoomAllAttributes", "h2", "'roomID':'" + room + "'").getJSONObject("roomAttributes").getString("k"));
    }

    @Test
    public void leavingDropsOwnedAttributesSetToGoAndEmptyRooms() {
        String bob = unique("bob"), alice = unique("alice"), room = unique("room"), alone = unique("alone");
        enter(login("h1", bob), room);
        enter(login("h2", alice), room);
        // alice alone is in alone, so leaving makes it empty.
        enter("h2", alone);
        String r = "'roomID':'" + room + "',";
        // Only seat is flagged isDeleteAfterOwnerLeft, so after alice leaves bob sees just keep.
        ok("setRoomAttributes", "h2", r + "'roomAttributes':{'seat':'alice'},'config':{'isDeleteAfterOwnerLeft':true}");
        ok("setRoomAttributes", "h2", r + "'roomAttributes':{'keep':'yes'}");
        ok("leaveAllRoom", "h2", "");
        login("h1", bob);
        assertEquals(JSONObject.parseObject("{'keep':'yes'}"), ok("queryRoomAllAttributes", "h1", "'roomID':'" + room + "'").getJSONObject("roomAttributes"));
        assertEquals(ZIMErrorCode.ROOM_DOES_NOT_EXIST.value(), code("queryRoomOnlineMemberCount", "h1", "'roomID':'" + alone + "'"));
        // Once the empty room is gone, its ID can be used for a new room.
        ok("createRoom", "h1", "'roomInfo':{'roomID':'" + alone + "','roomName':'again'}");
    }

    @Test
    public void groupCallsRejectWhatIsNotThere() {
        resolve("createEngine", "{'handle':'h0','appID':1,'appSign':'sign'}");
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), code("queryGroupList", "h0", ""));
        String bob = unique("bob"), group = unique("group");
        login("h1", bob);
        // A group created with no invitees has bob as its only member.
        ok("createGroup", "h1", "'groupInfo':{'groupID':'" + group + "','groupName':'G'},'userIDs':[]");
        login("h2", unique("alice"));
        // An unknown group gives DOES_NOT_EXIST, while an existing group that alice never joined
        // gives USER_IS_NOT_IN_THE_GROUP for notice, dismiss and leave.
        assertEquals(ZIMErrorCode.DOES_NOT_EXIST.value(), code("leaveGroup", "h2", "'groupID':'no-group'"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), code("updateGroupNotice", "h2", "'groupID':'" + group + "','groupNotice':'x'"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), code("dismissGroup", "h2", "'groupID':'" + group + "'"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP.value(), code("leaveGroup", "h2", "'groupID':'" + group + "'"));
    }
}
