/*
 * Checks that statistics recorded in the app reach both statistics SDKs, whose events the tests
 * read from the shared lists Tracker.EVENTS and MiStatApi.EVENTS. It also checks the paths taken
 * by an event from a launcher process and by an app shown through a launcher. Because those lists
 * grow across every test in the run, each test first notes their sizes and then looks only at
 * lines added after that index. Analytics lines are read right after the call. MiStat lines are
 * polled with awaitMiStat, which also runs the main looper's posted work.
 */
package com.miui.hybrid.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.xiaomi.analytics.Tracker;
import com.xiaomi.stat.MiStatApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    /** The params of the analytics events with this key, tracked since the given index. */
    public static List<JSONObject> analytics(int from, String key) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        // The list is copied so that lines added by other threads during the scan cannot disturb
        // the subList view, which would throw ConcurrentModificationException.
        List<String> events = new ArrayList<>(Tracker.EVENTS);
        for (String line : events.subList(from, events.size())) {
            // Every line from index from on is parsed from its first '{' to its end before the
            // prefix is checked, so each such line must carry a JSON object there.
            JSONObject action = new JSONObject(line.substring(line.indexOf('{')));
            // Only lines of the "hybridplatform_statsevent " event whose _action_ equals key
            // count, and their "params" objects are returned in the order they were tracked.
            if (line.startsWith("hybridplatform_statsevent ") && key.equals(action.optString("_action_"))) {
                found.add(action.getJSONObject("params"));
            }
        }
        return found;
    }

    /** Waits for background threads (and the main looper's posts) to hand this event to the SDK. */
    static String awaitMiStat(int from, String key) throws Exception {
        // Polls for up to 500 rounds with a 10 ms sleep each, about five seconds plus looper work,
        // and returns null on timeout so callers can assertNotNull.
        for (int i = 0; i < 500; i++) {
            List<String> events = new ArrayList<>(MiStatApi.EVENTS);
            for (String line : events.subList(from, events.size())) {
                // The match is on the raw text "recordKey":"<key>" with no spaces, and the closing
                // quote keeps a key from matching a longer key it begins, so applicationStart does
                // not match applicationStartX.
                if (line.contains("\"recordKey\":\"" + key + "\"")) {
                    return line;
                }
            }
            // Work posted to the paused main looper runs only when the test idles it, so each
            // round idles it before sleeping.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void reportedEventReachesBothStatisticsSdks() throws Exception {
        int analytics = Tracker.EVENTS.size();
        int miStat = MiStatApi.EVENTS.size();
        AppStatsReporter.reportApplicationStart();

        List<JSONObject> sent = analytics(analytics, "applicationStart");
        // Exactly one applicationStart line must appear for one reportApplicationStart call, so a
        // duplicate send fails here as well as a missing one.
        assertEquals(1, sent.size());
        JSONObject params = sent.get(0);
        assertEquals("recordCountEvent", params.getString("recordType"));
        assertEquals("1074", params.getString("platformVersion"));
        assertTrue(params.has("eventId"));
        assertNotNull(awaitMiStat(miStat, "applicationStart"));
    }

    @Test
    public void routerEventsLeaveWithoutDeviceIdentifiers() throws Exception {
        int analytics = Tracker.EVENTS.size();
        Map<String, String> data = new HashMap<>();
        data.put("traceId", "t-1");
        EventRecorder.getInstance().recordCountEvent("com.example.app", "app", "router", data);

        // get(0) throws if no router event was tracked; the traceId given in data must not come
        // out in params, and neither may guid or imeimd5.
        JSONObject params = analytics(analytics, "router").get(0);
        assertEquals("com.example.app", params.getString("appPackage"));
        assertFalse(params.has("traceId"));
        assertFalse(params.has("guid"));
        assertFalse(params.has("imeimd5"));
    }

    @Test
    public void channelSwitchedOffOnlineStopsAtTheNextRefresh() throws Exception {
        org.hapjs.bridge.provider.c settings = org.hapjs.bridge.provider.c.a();
        StatsManager manager = StatsManager.getInstance(RuntimeEnvironment.getApplication());
        int analytics = Tracker.EVENTS.size();
        int miStat = MiStatApi.EVENTS.size();
        // The key is given "false" and the clock is moved five seconds before the record; the test
        // relies on that move for the change to be seen, and the event must still reach MiStat but
        // not analytics.
        settings.b("online_config:AnalyticsStatsEnabled", "false");
        try {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            manager.record(new RecordEvent("app", "afterSwitchOff", null));
            // Waiting for the MiStat copy first makes sure the event was handled before the
            // analytics list is checked for its absence.
            assertNotNull(awaitMiStat(miStat, "afterSwitchOff"));
            assertTrue(analytics(analytics, "afterSwitchOff").isEmpty());
        } finally {
            // The finally block passes "true" for the same key and records one more event even
            // after a failed assertion, so later tests find analytics on again; awaiting the
            // MiStat copy makes the count below safe to read.
            settings.b("online_config:AnalyticsStatsEnabled", "true");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            manager.record(new RecordEvent("app", "afterSwitchOn", null));
            awaitMiStat(miStat, "afterSwitchOn");
        }
        assertEquals(1, analytics(analytics, "afterSwitchOn").size());
    }

    /** A connector as a launcher process builds it: StatsService runs in another process there. */
    private StatsServiceConnector connectorOfLauncherProcess(Application app) {
        // The process name carries the ":Launcher0" suffix only while the connector is built, so
        // it is made as in a launcher process, and the finally block restores the plain package
        // name.
        ShadowApplication.setProcessName(app.getPackageName() + ":Launcher0");
        try {
            // A StatsService is created and its onBind binder registered for bindService on that
            // component, so a bind from the connector is answered in-process with this binder.
            IBinder binder = Robolectric.buildService(StatsService.class).create().get().onBind(new Intent());
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, StatsService.class), binder);
            return ReflectionHelpers.callConstructor(StatsServiceConnector.class,
                    ClassParameter.from(Context.class, app),
                    ClassParameter.from(String.class, app.getPackageName()));
        } finally {
            ShadowApplication.setProcessName(app.getPackageName());
        }
    }

    @Test
    public void eventFromAnotherProcessReachesStatsManagerThroughTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatsServiceConnector connector = connectorOfLauncherProcess(app);
        int miStat = MiStatApi.EVENTS.size();
        connector.dispatchEvent(new RecordEvent("app", "fromLauncher", null), false);
        assertNotNull(awaitMiStat(miStat, "fromLauncher"));
    }

    @Test
    public void appShownByALauncherIsReportedToTheAnalyticsService() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, "com.miui.hybrid.VendorLauncherActivity$Launcher0");
        org.hapjs.m.c.a().a("com.example.shown", launcher);

        // getNextStartedService gives null when nothing was started; the intent must go to the
        // analytics package with the shown package in "p" and the launcher component in "c".
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals("miui.intent.action.analytics.REPORT_HYBRID_STATE", report.getAction());
        assertEquals("com.miui.analytics", report.getPackage());
        assertEquals("com.example.shown", report.getStringExtra("p"));
        assertEquals(launcher, report.getParcelableExtra("c"));
    }
}
