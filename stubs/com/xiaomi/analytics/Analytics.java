// Stand-in for the vendor analytics SDK's entry point (absent from this repo): hands out one Tracker per id, uploads nothing.
package com.xiaomi.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static Analytics instance;

    private final Map<String, Tracker> trackers = new HashMap<>();
    private boolean debug;

    private Analytics() {
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void setDebugOn(boolean on) {
        debug = on;
    }

    public synchronized Tracker getTracker(String id) {
        Tracker tracker = trackers.get(id);
        if (tracker == null) {
            tracker = new Tracker(id, this);
            trackers.put(id, tracker);
        }
        return tracker;
    }

    boolean isDebugOn() {
        return debug;
    }
}
