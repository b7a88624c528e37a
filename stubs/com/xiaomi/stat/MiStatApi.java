// Stand-in for the vendor statistics SDK's client (absent from this repo): keeps every tracked event in EVENTS, uploads nothing.
package com.xiaomi.stat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiStatApi {
    /** Every event tracked by any client of this process, oldest first, as "type name payload". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private final String appId;
    private int uploadInterval;
    private boolean debug;
    private boolean networkAccessEnabled;

    public MiStatApi(Context context, String appKey, String appSecret, String appId, boolean international) {
        this.appId = appId;
    }

    public void setUploadInterval(int minutes) {
        uploadInterval = minutes;
    }

    public void setDebugModeEnabled(boolean enabled) {
        debug = enabled;
    }

    public void setNetworkAccessEnabled(boolean enabled) {
        networkAccessEnabled = enabled;
    }

    public void trackEvent(String name, MiStatParams params) {
        keep("event " + name + " " + params);
    }

    public void trackPlainTextEvent(String name, String text) {
        keep("plain " + name + " " + text);
    }

    public void trackHttpEvent(HttpEvent event) {
        keep("http " + event);
    }

    public void trackNetAvailableEvent(NetAvailableEvent event) {
        keep("net " + event);
    }

    private void keep(String line) {
        EVENTS.add(line);
        if (debug) {
            Log.d("MiStatApi", appId + (networkAccessEnabled ? " " : " (offline) ") + line);
        }
    }
}
