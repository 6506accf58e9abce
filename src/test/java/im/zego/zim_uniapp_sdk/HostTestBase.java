package im.zego.zim_uniapp_sdk;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim_uniapp_sdk.example.Host;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Runs calls through the example host's callMethod. The engine stand-in keeps its service state
 * for the whole JVM, so each test names its users with unique().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    /**
     * The counter is static, so names stay unique across every test class in the JVM.
     * unique("bob") might give "bob-1" and later "bob-7", never the same twice.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    protected Host host;

    @Before
    public void makeHost() {
        // Each test gets a new host, so host.events starts empty. The lambda ignores every line it
        // is given.
        host = new Host(line -> { });
    }

    protected static String unique(String name) {
        return name + "-" + counter.incrementAndGet();
    }

    protected JSONObject call(String method, String args) {
        // The returned line carries either a "resolve" or a "reject" key.
        return host.call(method, JSON.parseObject(args));
    }

    /** The value that the call resolved with; fails if it rejected. */
    protected Object resolve(String method, String args) {
        JSONObject line = call(method, args);
        assertTrue(method + " did not resolve: " + line, line.containsKey("resolve"));
        return line.get("resolve");
    }

    protected JSONObject resolveObject(String method, String args) {
        return (JSONObject) resolve(method, args);
    }

    /** The value that the call rejected with; fails if it resolved. */
    protected JSONObject reject(String method, String args) {
        JSONObject line = call(method, args);
        assertTrue(method + " did not reject: " + line, line.containsKey("reject"));
        return (JSONObject) line.get("reject");
    }

    /** Makes an engine under the handle and logs the user in; returns the handle. */
    protected String login(String handle, String userID) {
        resolve("createEngine", "{\"handle\":\"" + handle + "\",\"appID\":1,\"appSign\":\"sign\"}");
        // The user ID is pasted unescaped into the JSON, so it must not contain a double quote.
        // The token is left empty.
        resolve("login", "{\"handle\":\"" + handle + "\",\"userID\":\"" + userID + "\",\"config\":{\"userName\":\"" + userID + "\",\"token\":\"\"}}");
        return handle;
    }

    /** The params of each event of that name (without the prefix) so far. */
    protected List<JSONObject> events(String name) {
        // Only the prefixed name matches. Each params map is copied into a JSONObject, and a
        // params value that is not a Map throws ClassCastException.
        return host.events.stream().filter(e -> e.getString("event").equals("im.zego.zim.uniapp." + name))
                .map(e -> new JSONObject((java.util.Map<String, Object>) e.get("params"))).collect(Collectors.toList());
    }
}
