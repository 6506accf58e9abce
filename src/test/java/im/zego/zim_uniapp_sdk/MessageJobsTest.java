/*
 * Exercises the message calls by method name, passing JSON argument strings that args always ties
 * to handle h1, and checks both the resolved results and the events recorded along the way. pair
 * logs a peer in under h2 first and the tested user under h1 last, so later h1 calls act as that
 * user until a test logs h1 in again. send, history and byID wrap sendMessage, queryHistoryMessage
 * and queryMessages for one-to-one conversations (type 0), and code reads the numeric code of a
 * rejected call. The tests cover media upload, reply threads, history paging, local database
 * edits, read receipts and the codes for unknown targets.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Media, replies, history, local messages and read receipts, through callMethod. */
public class MessageJobsTest extends HostTestBase {

    /** Builds call args from key, value pairs, with handle h1. */
    private static String args(Object... pairs) {
        // Pairs are read two at a time, key at the even index and value after it, so an odd count
        // throws ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
        // The handle goes in first, so a "handle" pair would replace it.
        JSONObject args = new JSONObject();
        args.put("handle", "h1");
        for (int i = 0; i < pairs.length; i += 2) {
            args.put((String) pairs[i], pairs[i + 1]);
        }
        return args.toJSONString();
    }

    /**
     * A plain text message of type 0. ref builds on it with an empty body.
     */
    private static JSONObject text(String text) {
        JSONObject message = new JSONObject();
        message.put("type", 0);
        message.put("message", text);
        return message;
    }

    /** A message reference holding only its ID (and conversation, when given). */
    private static JSONObject ref(Object messageID, String conversationID) {
        // String.valueOf turns a numeric ID such as 999999 into "999999", which is the form
        // errorMessageIDs later reports it in. A null conversationID is stored as given.
        JSONObject message = text("");
        message.put("messageID", String.valueOf(messageID));
        message.put("conversationID", conversationID);
        message.put("conversationType", 0);
        return message;
    }

    /**
     * Only hasReceipt is set in the config, and only the message object of the result is returned,
     * carrying messageID and messageSeq for later lookups.
     */
    private JSONObject send(String to, String text, boolean receipt) {
        JSONObject config = new JSONObject();
        config.put("hasReceipt", receipt);
        return resolveObject("sendMessage", args("message", text(text), "conversationID", to, "conversationType", 0, "config", config))
                .getJSONObject("message");
    }

    /** Registers a peer, then logs a new user in under h1; returns {user, peer}. */
    private String[] pair() {
        // The order matters: the peer must exist before the tested user messages it, and h1 is
        // logged in last so that args-built calls run as that user.
        String peer = unique("bob");
        login("h2", peer);
        String user = unique("alice");
        login("h1", user);
        return new String[] {user, peer};
    }

    /**
     * A null next starts from one end of the conversation. With seqs 1 to 5, reverse false returns
     * the newest page [4, 5] in ascending order, and reverse true returns the oldest page [1, 2].
     */
    private JSONArray history(String conversationID, int count, boolean reverse, JSONObject next) {
        JSONObject config = new JSONObject();
        config.put("count", count);
        config.put("reverse", reverse);
        config.put("nextMessage", next);
        return resolveObject("queryHistoryMessage", args("conversationID", conversationID, "conversationType", 0, "config", config))
                .getJSONArray("messageList");
    }

    /**
     * The varargs become one list, so numbers and the Long or Integer values taken from earlier
     * messages can be mixed.
     */
    private JSONArray byID(String conversationID, Object... seqs) {
        return resolveObject("queryMessages", args("messageSeqs", Arrays.asList(seqs), "conversationID", conversationID, "conversationType", 0))
                .getJSONArray("messageList");
    }

    /**
     * Keeps the message order, and yields null for a message without that key.
     */
    private static List<Object> field(JSONArray messages, String key) {
        return messages.stream().map(m -> ((JSONObject) m).get(key)).collect(Collectors.toList());
    }

    private int code(String method, String args) {
        return reject(method, args).getIntValue("code");
    }

    @Test
    public void mediaMessageUploadsTheFileAndAMissingFileIsRefused() throws Exception {
        // The temp file holds exactly 5 bytes, so fileSize and the last progress figures can each
        // be checked against 5.
        String[] users = pair();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        JSONObject media = new JSONObject();
        media.put("type", 7);
        media.put("fileLocalPath", file.getPath());
        JSONObject sent = resolveObject("sendMediaMessage", args("message", media, "toConversationID", users[1],
                "conversationType", 0, "progressHandle", "p")).getJSONObject("message");
        assertEquals(file.getName(), sent.getString("fileName"));
        assertEquals(5, sent.getIntValue("fileSize"));
        List<JSONObject> progress = events("mediaUploadingProgress");
        // subList(1, 3) takes data items 1 and 2 of the last progress event, and both must be 5,
        // the file's byte count.
        assertEquals(Arrays.asList(5L, 5L), progress.get(progress.size() - 1).getJSONArray("data").subList(1, 3).stream()
                .map(n -> ((Number) n).longValue()).collect(Collectors.toList()));
        assertEquals(file.getName(), history(users[1], 1, false, null).getJSONObject(0).getString("fileName"));
        // The same message object is reused with a path that was never created, and this time no
        // progressHandle is passed.
        media.put("fileLocalPath", file.getPath() + ".missing");
        assertEquals(ZIMErrorCode.FILE_NOT_EXIST.value(), code("sendMediaMessage", args("message", media, "toConversationID", users[1], "conversationType", 0)));
    }

    @Test
    public void replyIsListedUnderItsRootWithTheCount() {
        // The reply's repliedInfo points back to the root, and querying the root's list returns
        // only that reply with a count of 1.
        String[] users = pair();
        JSONObject root = send(users[1], "root", false);
        JSONObject reply = resolveObject("replyMessage", args("message", text("reply"), "toOriginalMessage", root))
                .getJSONObject("message");
        assertEquals(root.getString("messageID"), reply.getJSONObject("repliedInfo").getString("messageID"));
        JSONObject list = resolveObject("queryMessageRepliedList", args("message", root));
        assertEquals(Arrays.asList(reply.getString("messageID")), field(list.getJSONArray("messageList"), "messageID"));
        assertEquals(1, list.getJSONObject("rootRepliedInfo").getIntValue("repliedCount"));
    }

    @Test
    public void historyPagesBothWaysAndQueryMessagesFindsBySequence() {
        // The five sends get seqs 1 to 5, which the paging checks below rely on.
        String[] users = pair();
        for (int i = 1; i <= 5; i++) {
            send(users[1], "m" + i, false);
        }
        JSONArray latest = history(users[1], 2, false, null);
        assertEquals(Arrays.asList(4L, 5L), field(latest, "messageSeq"));
        // Passing the first message of the newest page (seq 4) as nextMessage returns the two
        // messages just before it, [2, 3].
        assertEquals(Arrays.asList(2L, 3L), field(history(users[1], 2, false, latest.getJSONObject(0)), "messageSeq"));
        JSONArray oldest = history(users[1], 2, true, null);
        assertEquals(Arrays.asList(1L, 2L), field(oldest, "messageSeq"));
        // In reverse order the anchor is the last of the oldest page (seq 2), so the next page is
        // [3, 4].
        assertEquals(Arrays.asList(3L, 4L), field(history(users[1], 2, true, oldest.getJSONObject(1)), "messageSeq"));
        // Seq 99 was never used, so it is left out rather than rejected, and only m1 and m3 come
        // back.
        assertEquals(Arrays.asList("m1", "m3"), field(byID(users[1], 1, 3, 99), "message"));
    }

    @Test
    public void localMessagesInsertUpdateDraftAndDelete() {
        // Carol's session on h2 and a fresh h1 login as the tested user give a second
        // conversation, which deleteAllConversationMessages must clear later.
        String[] users = pair();
        String other = unique("carol");
        login("h2", other);
        login("h1", users[0]);
        send(other, "to carol", false);
        JSONObject kept = send(users[1], "kept", false);
        // The note is inserted as if sent by the peer, and the test expects direction 1 and the
        // user-inserted flag.
        JSONObject note = resolveObject("insertMessageToLocalDB", args("message", text("note"), "conversationID", users[1],
                "conversationType", 0, "senderUserID", users[1])).getJSONObject("message");
        assertTrue(note.getBooleanValue("isUserInserted"));
        assertEquals(1, note.getIntValue("direction"));
        assertEquals("star", resolveObject("updateMessageLocalExtendedData", args("localExtendedData", "star", "message", note))
                .getJSONObject("message").getString("localExtendedData"));
        // Reading the note back by its seq shows the local extended data is stored, not only
        // echoed in the update's result.
        assertEquals("star", byID(users[1], note.getLongValue("messageSeq")).getJSONObject(0).getString("localExtendedData"));
        resolve("setConversationDraft", args("draft", "later", "conversationID", users[1], "conversationType", 0));
        List<JSONObject> changed = events("conversationChanged");
        assertEquals("later", changed.get(changed.size() - 1).getJSONArray("data").getJSONObject(0).getJSONArray("infoList")
                .getJSONObject(0).getJSONObject("conversation").getString("draft"));
        resolve("deleteMessages", args("messageList", Arrays.asList(note), "conversationID", users[1], "conversationType", 0));
        // Only kept remains in the peer conversation, since the note is deleted and "to carol"
        // lives in the other conversation.
        assertEquals(Arrays.asList("kept"), field(history(users[1], 10, false, null), "message"));
        List<JSONObject> deleted = events("messageDeleted");
        assertEquals(note.getString("messageID"), deleted.get(0).getJSONArray("data").getJSONObject(0)
                .getJSONArray("messageList").getJSONObject(0).getString("messageID"));
        resolve("deleteAllMessage", args("conversationID", users[1], "conversationType", 0));
        assertEquals(0, history(users[1], 10, false, null).size());
        resolve("deleteAllConversationMessages", args());
        assertEquals(0, history(other, 10, false, null).size());
        // Three delete events in order: the single note, the peer conversation's remaining message
        // (kept, as checked next), then the clear of every conversation.
        assertEquals(3, events("messageDeleted").size());
        assertEquals(kept.getString("messageID"), events("messageDeleted").get(1).getJSONArray("data").getJSONObject(0)
                .getJSONArray("messageList").getJSONObject(0).getString("messageID"));
    }

    @Test
    public void receiverReadsMessagesAndTheSenderSeesIt() {
        // Both messages ask for receipts. h1 then logs in as the peer, who reads them in the
        // conversation named by the sender's ID.
        String[] users = pair();
        JSONObject first = send(users[1], "one", true);
        JSONObject second = send(users[1], "two", true);
        login("h1", users[1]);
        JSONObject read = resolveObject("sendMessageReceiptsRead", args("messageList",
                Arrays.asList(ref(first.get("messageID"), null), ref(999999, null)), "conversationID", users[0], "conversationType", 0));
        // The real message is accepted and only the made-up ID is listed as failed.
        assertEquals(Arrays.asList("999999"), read.getJSONArray("errorMessageIDs"));
        resolve("sendConversationMessageReceiptRead", args("conversationID", users[0], "conversationType", 0));
        // The conversation-wide receipt also covers the second message, so both show status 2,
        // first from the reader's side and then, after h1 logs back in, from the sender's.
        assertEquals(Arrays.asList(2, 2), field(byID(users[0], first.get("messageSeq"), second.get("messageSeq")), "receiptStatus"));
        login("h1", users[0]);
        assertEquals(Arrays.asList(2, 2), field(byID(users[1], first.get("messageSeq"), second.get("messageSeq")), "receiptStatus"));
    }

    @Test
    public void unknownConversationsAndMessagesRejectWithTheirCodes() {
        // A fresh unique ID names a conversation that has never had a message, which gives
        // CONVERSATION_DOES_NOT_EXIST for each of the four conversation calls.
        String[] users = pair();
        JSONObject sent = send(users[1], "there", false);
        String nobody = unique("nobody");
        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), code("queryHistoryMessage", args("conversationID", nobody, "conversationType", 0, "config", JSONObject.parseObject("{\"count\":5}"))));
        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), code("setConversationDraft", args("draft", "x", "conversationID", nobody, "conversationType", 0)));
        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), code("deleteAllMessage", args("conversationID", nobody, "conversationType", 0)));
        assertEquals(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST.value(), code("sendConversationMessageReceiptRead", args("conversationID", nobody, "conversationType", 0)));
        // The conversation exists but message 999999 does not, so the message calls fail with
        // MESSAGE_COMMON_ERROR instead.
        JSONObject unknown = ref(999999, users[1]);
        assertEquals(ZIMErrorCode.MESSAGE_COMMON_ERROR.value(), code("replyMessage", args("message", text("re"), "toOriginalMessage", unknown)));
        assertEquals(ZIMErrorCode.MESSAGE_COMMON_ERROR.value(), code("updateMessageLocalExtendedData", args("localExtendedData", "x", "message", unknown)));
        assertEquals(ZIMErrorCode.MESSAGE_COMMON_ERROR.value(), code("queryMessageRepliedList", args("message", unknown)));
        // one unknown message in the list deletes none of them
        assertEquals(ZIMErrorCode.MESSAGE_COMMON_ERROR.value(), code("deleteMessages", args("messageList", Arrays.asList(sent, unknown), "conversationID", users[1], "conversationType", 0)));
        assertEquals(1, history(users[1], 10, false, null).size());
        resolve("logout", args());
        // After logout the check for a logged-in user comes first, so even a plain query fails
        // with USER_IS_NOT_LOGGED.
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), code("queryMessages", args("messageSeqs", Arrays.asList(1), "conversationID", users[1], "conversationType", 0)));
    }

    @Test
    public void replyToAReplyCountsOnTheRootAndTheListPages() {
        // b replies to a, which replies to the root, so both replies belong to the same thread.
        String[] users = pair();
        JSONObject root = send(users[1], "root", false);
        JSONObject first = resolveObject("replyMessage", args("message", text("a"), "toOriginalMessage", root)).getJSONObject("message");
        resolveObject("replyMessage", args("message", text("b"), "toOriginalMessage", first));
        // Querying through the reply a still lists the root's thread and reports the root's count
        // of 2, so the first page of one holds only a.
        JSONObject page = resolveObject("queryMessageRepliedList", args("message", first, "config", JSONObject.parseObject("{\"count\":1}")));
        assertEquals(Arrays.asList("a"), field(page.getJSONArray("messageList"), "message"));
        assertEquals(2, page.getJSONObject("rootRepliedInfo").getIntValue("repliedCount"));
        JSONObject config = new JSONObject();
        config.put("count", 1);
        // The nextFlag from the first page is a number here. Passing it with the root gives the
        // second page, b, and a nextFlag of 0 ends the list.
        config.put("nextFlag", page.getLongValue("nextFlag"));
        page = resolveObject("queryMessageRepliedList", args("message", root, "config", config));
        assertEquals(Arrays.asList("b"), field(page.getJSONArray("messageList"), "message"));
        assertEquals(0, page.getLongValue("nextFlag"));
    }
}
