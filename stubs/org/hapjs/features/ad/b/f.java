// Stand-in for the quick-app framework's ad instance base (absent from this repo): keeps the page's event callbacks of one ad and answers load, show, hide and the ad's events.
package org.hapjs.features.ad.b;

import org.hapjs.bridge.aa;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.e;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class f implements aa.b {
    /** The page's callbacks by event ("onLoad", "onError", "onClose", "onResize"), keyed by callback. */
    protected final Map<String, Map<String, e>> a_4 = new ConcurrentHashMap<>();

    private final List<e> pendingLoads = new ArrayList<>();
    private boolean loaded;

    /** Destroys the ad. */
    public abstract void a();

    /** Shows the ad; the callback gets the outcome. */
    public abstract void a(e callback);

    /** Hides the ad; by default there is nothing to hide. */
    public void b(e callback) {
        callback.a(ag.a);
    }

    /** Answers once the ad has loaded, or failed to. */
    public void c(e callback) {
        synchronized (pendingLoads) {
            if (!loaded) {
                pendingLoads.add(callback);
                return;
            }
        }
        callback.a(ag.a);
    }

    /** Keeps the page's callback of an event until it is removed. */
    public void a(String event, e callback) {
        Map<String, e> callbacks = a_4.get(event);
        if (callbacks == null) {
            callbacks = new ConcurrentHashMap<>();
            a_4.put(event, callbacks);
        }
        callbacks.put(String.valueOf(System.identityHashCode(callback)), callback);
    }

    /** Drops every callback of an event. */
    public void a(String event) {
        a_4.remove(event);
    }

    /** The ad loaded. */
    protected void e() {
        List<e> waiting;
        synchronized (pendingLoads) {
            loaded = true;
            waiting = new ArrayList<>(pendingLoads);
            pendingLoads.clear();
        }
        for (e callback : waiting) {
            callback.a(ag.a);
        }
        send("onLoad", ag.a);
    }

    /** The ad failed. */
    protected void a(int code, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("errCode", code);
            error.put("errMsg", message);
        } catch (JSONException ex) {
            // both keys are plain strings
        }
        List<e> waiting;
        synchronized (pendingLoads) {
            waiting = new ArrayList<>(pendingLoads);
            pendingLoads.clear();
        }
        for (e callback : waiting) {
            callback.a(new ag(200, error));
        }
        send("onError", new ag(error));
    }

    /** The ad was closed. */
    protected void f() {
        send("onClose", ag.a);
    }

    protected void send(String event, ag response) {
        Map<String, e> callbacks = a_4.get(event);
        if (callbacks != null) {
            for (e callback : callbacks.values()) {
                callback.a(response);
            }
        }
    }
}
