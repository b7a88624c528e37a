/*
 * Turns category/key records into RecordEvents and forwards them to the StatsServiceConnector
 * singleton. Every public record method funnels into doRecord with a record type name and a string
 * value: "1" for counts, the number for calculations, the given string for properties. Two
 * singletons exist, built the same way. Events from getInstance are dispatched with sync true and
 * those from getAltInstance with sync false, and that flag is the only instance-dependent
 * difference.
 */
package com.miui.hybrid.statistics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Builds {@link RecordEvent}s and hands them to the stats service connector.
 */
public class EventRecorder {
    private final Context appContext;

    public static EventRecorder getInstance() {
        return InstanceHolder.instance;
    }

    public static EventRecorder getAltInstance() {
        return InstanceHolder.altInstance;
    }

    private EventRecorder() {
        appContext = org.hapjs.runtime.Runtime.m().o().getApplicationContext();
    }

    public void recordCountEvent(String category, String key) {
        recordCountEvent(null, category, key, null);
    }

    public void recordCountEvent(String category, String key, Map<String, String> extraRecord) {
        recordCountEvent(null, category, key, extraRecord);
    }

    public void recordEvent(String appPackage, String category, String key) {
        recordCountEvent(appPackage, category, key, null);
    }

    public void recordCountEvent(String app, String category, String key, Map<String, String> extraRecord) {
        doRecord(app, category, key, extraRecord, "recordCountEvent", "1");
    }

    public void recordCalculateEvent(String app, String category, String key, long value) {
        recordCalculateEvent(app, category, key, value, null);

    }

    public void recordCalculateEvent(String app, String category, String key, long value, Map<String, String> extraRecord) {
        doRecord(app, category, key, extraRecord, "recordCalculateEvent", String.valueOf(value));
    }

    public void recordStringPropertyEvent(String app, String category, String key, String value) {
        recordStringPropertyEvent(app, category, key, value, null);
    }

    public void recordStringPropertyEvent(String app, String category, String key, String value, Map<String, String> extraRecord) {
        doRecord(app, category, key, extraRecord, "recordStringPropertyEvent", value);
    }

    /**
     * An event whose category or key is null or empty is logged and dropped without dispatch.
     * Entries from extraRecord go in first through the constructor, so the fields written
     * afterwards override same-named extras. sourceJson is the exception: it is only filled when
     * the caller didn't supply one.
     */
    private void doRecord(String app, String category, String key, Map<String, String> extraRecord, String recordType, String recordValue) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(key)) {
            Log.e("HybridStats", recordType + ": category or key is null");
            return;
        }

        RecordEvent event = new RecordEvent(category, key, extraRecord);
        // Package-specific fields are added only when app is non-empty; the two- and
        // three-argument overloads pass null here.
        if (!TextUtils.isEmpty(app)) {
            event.put("appPackage", app);
            if (TextUtils.isEmpty(event.get("sourceJson"))) {
                event.put("sourceJson", org.hapjs.k.d.a(app));
            }
            event.put("traceId", org.hapjs.k.d.b(app));
        }
        event.put("recordType", recordType);
        event.put("recordValue", recordValue);
        event.put("createAt", String.valueOf(System.currentTimeMillis()));

        // isMainInstance becomes the sync flag of dispatchEvent and is true only for the object
        // returned by getInstance.
        StatsServiceConnector.getInstance(appContext).dispatchEvent(event, isMainInstance());
    }

    private boolean isMainInstance() {
        return this == getInstance();
    }

    /**
     * Holder idiom: both recorders are created together on first use of either accessor, and class
     * initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final EventRecorder altInstance = new EventRecorder();
        private static final EventRecorder instance = new EventRecorder();
    }
}
