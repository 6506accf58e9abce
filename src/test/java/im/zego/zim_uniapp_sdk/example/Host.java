package im.zego.zim_uniapp_sdk.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import im.zego.zim_uniapp_sdk.ZIMUniEngine;
import io.dcloud.feature.uniapp.UniSDKInstance;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Plays the uni-app host: makes the module with a host instance on the application context,
 * listens for global events and sends calls through callMethod. Each result and each event goes
 * to the given output as one JSON line.
 */
public class Host {

    public final ZIMUniEngine module = new ZIMUniEngine();
    /** Every global event so far, as {"event": name, "params": {...}}. */
    public final List<JSONObject> events = new ArrayList<>();
    private final Consumer<String> out;

    public Host(Consumer<String> out) {
        this.out = out;
        UniSDKInstance instance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        instance.addGlobalEventListener((name, params) -> {
            // An ordered JSONObject, so "event" is printed before "params".
            JSONObject event = new JSONObject(true);
            event.put("event", name);
            event.put("params", params);
            events.add(event);
            // WriteMapNullValue keeps keys whose value is null in the printed line.
            out.accept(JSON.toJSONString(event, SerializerFeature.WriteMapNullValue));
        });
        module.setUniSDKInstance(instance);
    }

    /** Sends one call; the line holds "resolve" or "reject" with the value that came back. */
    public JSONObject call(String method, JSONObject args) {
        JSONObject line = new JSONObject(true);
        line.put("method", method);
        JSONObject param = new JSONObject();
        param.put("method", method);
        param.put("args", args);
        module.callMethod(param, value -> line.put("resolve", value), value -> line.put("reject", value));
        // The line is printed as soon as callMethod returns, so it holds only a resolve or reject
        // that came before then.
        out.accept(JSON.toJSONString(line, SerializerFeature.WriteMapNullValue));
        return line;
    }
}
