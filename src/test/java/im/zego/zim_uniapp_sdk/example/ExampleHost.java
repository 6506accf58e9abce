package im.zego.zim_uniapp_sdk.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Entry point: reads a JSON file of calls ([{"method": ..., "args": {...}}, ...]) named by the
 * system property "calls", sends each through callMethod under Robolectric, and prints each
 * resolve or reject value and each global event as one JSON line.
 */
public class ExampleHost {

    public static void main(String[] args) {
        // Run goes through JUnitCore so that the Robolectric runner can set up the Android
        // application that Host needs.
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 1 when any failure occurs, for instance when the "calls" property is not set
        // and reading the file throws.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            Host host = new Host(System.out::println);
            JSONArray calls = JSON.parseArray(new String(Files.readAllBytes(Paths.get(System.getProperty("calls"))), "UTF-8"));
            for (int i = 0; i < calls.size(); i++) {
                JSONObject call = calls.getJSONObject(i);
                // A call with no "args" passes null as its args.
                host.call(call.getString("method"), call.getJSONObject("args"));
            }
        }
    }
}
