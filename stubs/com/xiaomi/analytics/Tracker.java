// Stand-in for the vendor analytics SDK's tracker (absent from this repo): keeps every tracked action in EVENTS.
package com.xiaomi.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {
    /** Every action tracked in this process, oldest first, as "trackerId pkg idType params". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private final String id;
    private final Analytics analytics;

    Tracker(String id, Analytics analytics) {
        this.id = id;
        this.analytics = analytics;
    }

    public void track(Action action) {
        track(null, action, LogEvent.IdType.TYPE_DEFAULT);
    }

    public void track(Action action, LogEvent.IdType idType) {
        track(null, action, idType);
    }

    public void track(String packageName, Action action, LogEvent.IdType idType) {
        String line = id + " " + packageName + " " + idType + " " + action.getContent();
        EVENTS.add(line);
        if (analytics.isDebugOn()) {
            Log.d("Tracker", line);
        }
    }
}
