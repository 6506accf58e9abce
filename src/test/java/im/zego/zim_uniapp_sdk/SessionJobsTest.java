/*
 * Checks what callMethod does before any engine work: getVersion, codes -2 for an unknown method,
 * -1 for an unknown handle or a createEngine call without appID, and -10 for a login without
 * config. Then follows an engine from creation through login, token renewal, logout and destroy,
 * reading the connection events and their handle. Further tests cover log and cache settings,
 * updates to the user's own info, queries about other users, and an error raised directly through
 * the engine's event handler, taken by reflection.
 */
package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMErrorCode;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Dispatch, settings and logs, the engine's lifecycle, the session, users and their events. */
public class SessionJobsTest extends HostTestBase {

    @Test
    public void callMethodDispatchesAndRejectsWhatItCannotRun() {
        // getVersion needs no handle and resolves with the SDK's own version string.
        assertEquals(ZIM.getVersion(), resolve("getVersion", "{}"));
        assertEquals(-2, reject("noSuchMethod", "{}").getIntValue("code"));
        assertEquals(-1, reject("logout", "{\"handle\":\"no-such-handle\"}").getIntValue("code"));
        resolve("createEngine", "{\"handle\":\"h1\",\"appID\":1,\"appSign\":\"sign\"}");
        // The only difference from the logins that succeed is the missing config object, and that
        // gives -10 rather than an SDK code.
        assertEquals(-10, reject("login", "{\"handle\":\"h1\",\"userID\":\"u\"}").getIntValue("code"));
        assertEquals("im.zego.zim.uniapp.", host.module.prefix());
    }

    @Test
    public void customLogLandsInTheLogFolder() throws Exception {
        File logs = Files.createTempDirectory("logs").toFile();
        // With logPath set, writeCustomLog writes to zim-custom.log in that folder as
        // "[moduleName] text".
        resolve("setLogConfig", "{\"config\":{\"logPath\":\"" + logs.getPath() + "\",\"logSize\":1048576}}");
        resolve("writeCustomLog", "{\"customLog\":\"hello log\",\"moduleName\":\"test\"}");
        String written = new String(Files.readAllBytes(new File(logs, "zim-custom.log").toPath()), "UTF-8");
        assertTrue(written, written.contains("[test] hello log"));
        resolve("createEngine", "{\"handle\":\"h1\",\"appID\":1,\"appSign\":\"sign\"}");
        resolve("uploadLog", "{\"handle\":\"h1\"}");
        // setLogConfig also resolves when given an empty argument object.
        resolve("setLogConfig", "{}");
    }

    @Test
    public void settingsAreTakenAndGeofencingNeedsAreas() {
        resolve("setAdvancedConfig", "{\"key\":\"k\",\"value\":\"v\"}");
        resolve("setCacheConfig", "{\"config\":{\"cachePath\":\"\"}}");
        // res is true with areas listed and false when the list is empty.
        assertEquals(true, resolveObject("setGeofencingConfig", "{\"areaList\":[2,3],\"type\":1}").get("res"));
        assertEquals(false, resolveObject("setGeofencingConfig", "{\"areaList\":[],\"type\":1}").get("res"));
    }

    @Test
    public void engineEventsGoOutWithItsHandleUntilDestroyed() {
        String user = unique("alice");
        login("h-life", user);
        // Index 1 is the second connection event recorded, expected to be CONNECTED and tagged
        // with the handle it came from.
        JSONObject connected = events("connectionStateChanged").get(1);
        assertEquals("h-life", connected.getString("handle"));
        assertEquals(ZIMConnectionState.CONNECTED.value(), connected.getJSONArray("data").getJSONObject(0).getIntValue("state"));
        // Without appID, createEngine is refused with -1, the same code as an unknown handle.
        assertEquals(-1, reject("createEngine", "{\"handle\":\"h-bad\",\"appSign\":\"sign\"}").getIntValue("code"));
        // A second login on h-life while it is already logged in fails with NO_INIT.
        assertEquals(ZIMErrorCode.NO_INIT.value(), reject("login", "{\"handle\":\"h-life\",\"userID\":\"dan\",\"config\":{\"userName\":\"d\",\"token\":\"\"}}").getIntValue("code"));
        resolve("destroyEngine", "{\"handle\":\"h-life\"}");
        // After destroyEngine the handle is unknown, so logout gets -1.
        assertEquals(-1, reject("logout", "{\"handle\":\"h-life\"}").getIntValue("code"));
    }

    @Test
    public void sessionLogsInOutAndRenewsItsToken() {
        resolve("createEngine", "{\"handle\":\"h1\",\"appID\":1,\"appSign\":\"sign\"}");
        // An empty userID fails with PARAM_INVALID, and renewing a token before any login fails
        // with USER_IS_NOT_LOGGED.
        JSONObject error = reject("login", "{\"handle\":\"h1\",\"userID\":\"\",\"config\":{\"userName\":\"x\",\"token\":\"\"}}");
        assertEquals(ZIMErrorCode.PARAM_INVALID.value(), error.getIntValue("code"));
        assertEquals(ZIMErrorCode.USER_IS_NOT_LOGGED.value(), reject("renewToken", "{\"handle\":\"h1\",\"token\":\"t\"}").getIntValue("code"));
        login("h1", unique("alice"));
        // The renewed token is echoed back in the result.
        assertEquals("t2", resolveObject("renewToken", "{\"handle\":\"h1\",\"token\":\"t2\"}").getString("token"));
        resolve("logout", "{\"handle\":\"h1\"}");
        // The third connection event is the logout's DISCONNECTED.
        assertEquals(ZIMConnectionState.DISCONNECTED.value(), events("connectionStateChanged").get(2).getJSONArray("data").getJSONObject(0).getIntValue("state"));
        reject("renewToken", "{\"handle\":\"h1\",\"token\":\"t3\"}");
    }

    @Test
    public void ownUpdatesShowInSelfInfoAndGoOutAsEvents() {
        login("h1", unique("alice"));
        assertEquals("Alice", resolveObject("updateUserName", "{\"handle\":\"h1\",\"userName\":\"Alice\"}").getString("userName"));
        resolve("updateUserAvatarUrl", "{\"handle\":\"h1\",\"userAvatarUrl\":\"http://a/b.png\"}");
        // extendedData is JSON text sent as a string, so it is escaped twice in the Java literal
        // and read back as {"k":1}.
        resolve("updateUserExtendedData", "{\"handle\":\"h1\",\"extendedData\":\"{\\\"k\\\":1}\"}");
        resolve("updateUserOfflinePushRule", "{\"handle\":\"h1\",\"offlinePushRule\":{\"onlinePlatforms\":[1,2],\"notToReceiveOfflinePushPlatforms\":[3]}}");
        JSONObject self = resolveObject("querySelfUserInfo", "{\"handle\":\"h1\"}").getJSONObject("selfUserInfo");
        JSONObject full = self.getJSONObject("userFullInfo");
        assertEquals("Alice", full.getJSONObject("baseInfo").getString("userName"));
        assertEquals("http://a/b.png", full.getJSONObject("baseInfo").getString("userAvatarUrl"));
        assertEquals("{\"k\":1}", full.getString("extendedData"));
        assertEquals("[3]", self.getJSONObject("userRule").getJSONObject("offlinePushRule").getJSONArray("notToReceiveOfflinePushPlatforms").toString());
        // The name, avatar and extended-data updates give three userInfoUpdated events, and the
        // push rule gives one userRuleUpdated.
        assertEquals(3, events("userInfoUpdated").size());
        assertEquals(1, events("userRuleUpdated").size());
    }

    @Test
    public void otherUsersAreFoundOnceTheyHaveLoggedIn() {
        String bob = unique("bob");
        login("h1", bob);
        String alice = unique("alice");
        login("h2", alice);
        // ghost never logged in, so it shows up in errorUserList while bob is found.
        JSONObject result = resolveObject("queryUsersInfo", "{\"handle\":\"h2\",\"userIDs\":[\"" + bob + "\",\"ghost\"],\"config\":{}}");
        assertEquals(bob, result.getJSONArray("userList").getJSONObject(0).getJSONObject("baseInfo").getString("userID"));
        assertEquals("ghost", result.getJSONArray("errorUserList").getJSONObject(0).getString("userID"));
        JSONObject statuses = resolveObject("queryUsersStatus", "{\"handle\":\"h2\",\"userIDs\":[\"" + bob + "\",\"" + alice + "\"]}");
        assertEquals(2, statuses.getJSONArray("userStatusList").size());
        // Both statuses come back, and the test expects bob's and alice's online status to differ.
        assertFalse(statuses.getJSONArray("userStatusList").getJSONObject(0).getIntValue("onlineStatus")
                == statuses.getJSONArray("userStatusList").getJSONObject(1).getIntValue("onlineStatus"));
    }

    @Test
    public void errorEventCarriesTheNumericCode() throws Exception {
        login("h1", unique("alice"));
        // The engine's private handler field is read by reflection so that onError can be called
        // directly, without a server error.
        Field field = ZIMUniEngine.class.getDeclaredField("zimEventHandler");
        field.setAccessible(true);
        ZIMError error = new ZIMError();
        error.code = ZIMErrorCode.TOKEN_EXPIRED;
        ((ZIMEventHandler) field.get(host.module)).onError(ZIM.getInstance(), error);
        // The error event reports the enum's numeric value, not its name.
        assertEquals(ZIMErrorCode.TOKEN_EXPIRED.value(), events("error").get(0).getJSONArray("data").getJSONObject(0).get("code"));
    }
}
