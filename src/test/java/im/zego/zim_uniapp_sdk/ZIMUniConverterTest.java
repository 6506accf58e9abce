/*
 * Sends JSON messages through the converter, with oZIMMessage building the SDK message and
 * mZIMMessage turning it back into JSON, and checks that every given key returns with the same
 * JSON text. message() supplies the fields that all types share, and each test adds its type's own
 * fields. The last tests cover the list helpers, two code lookups and how enum lists are written.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMPlatformType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The converter's rules that every bridge call rests on: messages both ways, and the list helpers. */
public class ZIMUniConverterTest {

    /** The common fields that every kind of message carries. */
    private static JSONObject message(ZIMMessageType type, String fields) {
        // The type's own fields are parsed first and the shared ones are put after them, so a
        // shared key in the fields string, such as type, would be overwritten.
        JSONObject json = JSON.parseObject(fields);
        json.put("type", type.value());
        // 9007199254740993 is 2^53 + 1, which a double cannot hold exactly, so it is passed as a
        // string and must come back as that same string.
        json.put("messageID", "9007199254740993");
        json.put("localMessageID", "12");
        json.put("conversationID", "bob");
        json.put("conversationType", 0);
        json.put("senderUserID", "alice");
        json.put("timestamp", 1700000000000L);
        json.put("messageSeq", 3);
        json.put("direction", 0);
        json.put("sentStatus", 1);
        json.put("receiptStatus", 0);
        json.put("extendedData", "ext");
        json.put("mentionedUserIDs", new JSONArray(Arrays.asList("carol")));
        return json;
    }

    /**
     * Only the input's keys are compared, so extra output keys pass. Comparing JSON text treats 3
     * and 3L as equal but a number and its string as different. A failure is labelled with the
     * type code and the key.
     */
    private static void assertRoundTrip(JSONObject in) {
        JSONObject out = ZIMUniConverter.mZIMMessage(ZIMUniConverter.oZIMMessage(in));
        for (String key : in.keySet()) {
            assertEquals(in.get("type") + "." + key, JSON.toJSONString(in.get(key)), JSON.toJSONString(out.get(key)));
        }
    }

    @Test
    public void everyKindOfMessageComesBackAsItWasSent() {
        assertRoundTrip(message(ZIMMessageType.TEXT, "{\"message\":\"hello\"}"));
        assertRoundTrip(message(ZIMMessageType.BARRAGE, "{\"message\":\"wave\"}"));
        assertRoundTrip(message(ZIMMessageType.SYSTEM, "{\"message\":\"system note\"}"));
        assertRoundTrip(message(ZIMMessageType.CUSTOM, "{\"message\":\"{}\",\"subType\":7,\"searchedContent\":\"find me\"}"));
        assertRoundTrip(message(ZIMMessageType.FILE, "{\"fileLocalPath\":\"/tmp/a.txt\"}"));
        assertRoundTrip(message(ZIMMessageType.AUDIO, "{\"fileLocalPath\":\"/tmp/a.mp3\",\"audioDuration\":12}"));
        assertRoundTrip(message(ZIMMessageType.VIDEO, "{\"fileLocalPath\":\"/tmp/a.mp4\",\"videoDuration\":30,"
                + "\"videoFirstFrameLocalPath\":\"/tmp/f.jpg\",\"videoFirstFrameWidth\":640,\"videoFirstFrameHeight\":480}"));
        assertRoundTrip(message(ZIMMessageType.IMAGE, "{\"fileLocalPath\":\"/tmp/a.png\",\"thumbnailLocalPath\":\"/tmp/t.png\","
                + "\"originalImageWidth\":800,\"originalImageHeight\":600,\"thumbnailWidth\":80,\"thumbnailHeight\":60}"));
        // The TIPS cases cover an operatedUser object and two shapes of changeInfo, and each
        // nested object is compared as one piece of JSON text.
        assertRoundTrip(message(ZIMMessageType.TIPS, "{\"event\":2,\"operatedUser\":{\"userID\":\"alice\",\"userName\":\"A\",\"userAvatarUrl\":\"\"}}"));
        assertRoundTrip(message(ZIMMessageType.TIPS, "{\"event\":6,\"changeInfo\":{\"type\":3,\"groupDataFlag\":1,\"groupName\":\"g\","
                + "\"groupNotice\":\"n\",\"groupAvatarUrl\":\"u\",\"groupMutedInfo\":{\"mode\":1,\"expiredTime\":5,\"roles\":[3]}}}"));
        assertRoundTrip(message(ZIMMessageType.TIPS, "{\"event\":6,\"changeInfo\":{\"type\":6,\"memberRole\":2,\"muteExpiredTime\":5}}"));
    }

    @Test
    public void commandBytesAboveSignedRangeComeBackUnsigned() {
        // The bytes come as an object with index keys. Held as Java bytes, 200 and 255 would read
        // as -56 and -1, so the round trip must bring back 200 and 255.
        JSONObject in = message(ZIMMessageType.COMMAND, "{\"message\":{\"0\":1,\"1\":200,\"2\":255}}");
        assertRoundTrip(in);
    }

    @Test
    public void combineMessageCarriesItsNestedMessages() {
        JSONObject inner = message(ZIMMessageType.TEXT, "{\"message\":\"inner\"}");
        JSONObject in = message(ZIMMessageType.COMBINE, "{\"title\":\"t\",\"summary\":\"s\",\"combineID\":\"c1\"}");
        in.put("messageList", new JSONArray(Arrays.asList(inner)));
        // Only the combine ID and the nested text message's content are checked here, not every
        // key.
        JSONObject out = ZIMUniConverter.mZIMMessage(ZIMUniConverter.oZIMMessage(in));
        assertEquals("c1", out.getString("combineID"));
        assertEquals("inner", out.getJSONArray("messageList").getJSONObject(0).getString("message"));
    }

    @Test
    public void revokeMessageKeepsItsRevokeFields() {
        JSONObject in = message(ZIMMessageType.REVOKE, "{\"revokeType\":1,\"revokeTimestamp\":1700000000500,"
                + "\"operatedUserID\":\"alice\",\"originalMessageType\":0,\"originalTextMessageContent\":\"oops\","
                + "\"revokeExtendedData\":\"why\",\"revokeStatus\":1}");
        // The cast below works only if oZIMMessage chose the revoke subclass from the type code.
        ZIMMessage message = ZIMUniConverter.oZIMMessage(in);
        assertTrue(message instanceof ZIMRevokeMessage);
        assertEquals("oops", ((ZIMRevokeMessage) message).getOriginalTextMessageContent());
        assertRoundTrip(in);
    }

    @Test
    public void unknownTypeBecomesBaseMessageWithItsCommonFields() {
        JSONObject in = message(ZIMMessageType.TEXT, "{}");
        // The unknown code replaces TEXT. The result must still be a base message with type
        // UNKNOWN and the shared fields read, with the string ID parsed to a long.
        in.put("type", 999);
        ZIMMessage message = ZIMUniConverter.oZIMMessage(in);
        assertEquals(ZIMMessageType.UNKNOWN, message.getType());
        assertEquals("bob", message.getConversationID());
        assertEquals(9007199254740993L, message.getMessageID());
    }

    @Test
    public void listHelpersKeepOnlyElementsOfTheirType() {
        JSONArray mixed = JSON.parseArray("[\"a\", 1, null, \"b\", 2]");
        // Both helpers read the same mixed array and keep only their own type, dropping null. A
        // null array gives an empty list, not null.
        assertEquals(Arrays.asList("a", "b"), ZIMUniConverter.oStringNotNullList(mixed));
        assertEquals(Arrays.asList(1, 2), ZIMUniConverter.oIntegerNotNullList(mixed));
        assertTrue(ZIMUniConverter.oStringNotNullList(null).isEmpty());
        // The input mixes an int, a numeric string and a code with no type, and the expected
        // two-element list fixes how the helper coerces and falls back.
        assertEquals(Arrays.asList(ZIMMessageType.TEXT, ZIMMessageType.UNKNOWN),
                ZIMUniConverter.oZIMMessageTypeNotNullList(JSON.parseArray("[0, \"1\", 999]")));
    }

    @Test
    public void codeLookupsFindOfflineStateAndRequestTimeout() {
        assertEquals(ZIMCallUserState.OFFLINE, ZIMCallUserState.getZIMCallUserState(4));
        assertEquals(ZIMErrorCode.REQUEST_TIMEOUT, ZIMErrorCode.getZIMErrorCode(6000105));
    }

    @Test
    public void enumListsGoOutAsOrdinals() {
        // Because the constants are picked by index, each expected number is the ordinal, written
        // in list order.
        ArrayList<ZIMPlatformType> platforms = new ArrayList<>(Arrays.asList(ZIMPlatformType.values()[2], ZIMPlatformType.values()[0]));
        assertEquals(JSON.parseArray("[2, 0]"), ZIMUniConverter.mEnumArrayToJSONArray(platforms));
    }
}
