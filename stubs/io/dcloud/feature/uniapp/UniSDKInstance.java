// Stand-in for the uni-app host's page instance: it gives the module its Android context and
// delivers global events to whoever listens on the script side.
package io.dcloud.feature.uniapp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class UniSDKInstance {

    private final Context context;
    private final List<BiConsumer<String, Map<String, Object>>> listeners = new ArrayList<>();
    private boolean destroyed;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Listens for every global event, as the script's global event listeners do. */
    public void addGlobalEventListener(BiConsumer<String, Map<String, Object>> listener) {
        listeners.add(listener);
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        for (BiConsumer<String, Map<String, Object>> listener : new ArrayList<>(listeners)) {
            listener.accept(eventName, params);
        }
    }
}
