/*
 * Launches a game with the query level=3 and captures what the view's JsGameBridge registers. The
 * test builds a RecordingV8 without running its constructor, puts it into a new JsThread's
 * context, and lets the bridge inject, so each registered Java method is kept by name. call()
 * looks a global up and runs it with Args, which answer typed reads from a plain array. The
 * ScriptLog shadow records every script the web view evaluates along with its callback, so tests
 * can read what reached the page and answer the FPS query by hand. Statistics are checked through
 * the events that Tracker keeps.
 */
package com.miui.hybrid.game.runtime;

import static com.miui.hybrid.statistics.StatsTest.analytics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.JavaVoidCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.miui.hybrid.VendorLauncherActivity;
import com.miui.hybrid.performance.DevDebugManager;
import com.miui.hybrid.testing.Games;
import com.miui.hybrid.testing.ShadowProgressTicker;
import com.xiaomi.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.render.jsruntime.JsThread;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The globals that JsGameBridge gives the host app's scripts, called as V8 calls them: the test
 * hands the bridge of a launched game a V8 runtime that keeps each registered method by its name
 * (V8's native library loads on x86_64 only, so the same calls hold on Arm).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowProgressTicker.class, GameBridgeTest.ScriptLog.class})
public class GameBridgeTest {
    private static final String PKG = "com.example.bridgegame";

    private VendorLauncherActivity.Launcher0 activity;
    private GameHybridView view;
    private WebView web;
    // The Java methods the bridge registered, keyed by their global JavaScript names.
    private Map<String, Object> globals;

    @Before
    public void launch() throws Exception {
        activity = Games.launch(PKG, "/?level=3");
        view = (GameHybridView) activity.findViewById(org.hapjs.runtime.o.e.hybrid_view);
        web = (WebView) ((com.miui.hybrid.game.GameWebView) view.getGameWebView()).getChildAt(0);
        // The bridge is read from the view's private runtimeInitializer field.
        globals = inject(ReflectionHelpers.getField(view, "runtimeInitializer"));
    }

    /** The bridge's registration on a JS thread, as GameHybridView's app source makes it. */
    private static Map<String, Object> inject(JsGameBridge bridge) throws Exception {
        JsThread thread = new JsThread();
        try {
            // Unsafe.allocateInstance creates the RecordingV8 without running any constructor, so
            // V8's native library is never needed.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            RecordingV8 v8 = (RecordingV8) unsafeClass.getMethod("allocateInstance", Class.class)
                    .invoke(field.get(null), RecordingV8.class);
            // The thread's context is pointed at the recording runtime, through its private v8
            // field, before injection.
            ReflectionHelpers.setField(thread.getJsContext(), "v8", v8);
            bridge.injectBridge(thread);
            // Idling the JS thread's looper runs any registration posted to it before the map is
            // read.
            shadowOf(thread.getLooper()).idle();
            return v8.methods;
        } finally {
            // The thread is stopped even if injection throws, and the map stays readable because
            // it is held by the runtime object.
            thread.quitSafely();
        }
    }

    private Object call(String name, Object... args) {
        Object method = globals.get(name);
        assertNotNull(name, method);
        // Methods that return a value are JavaCallbacks and give back their result, while void
        // methods give null; the receiver is null in both cases.
        if (method instanceof JavaCallback) {
            return ((JavaCallback) method).invoke(null, new Args(args));
        }
        ((JavaVoidCallback) method).invoke(null, new Args(args));
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> scripts() {
        // The shadow attached to the game's web view is the ScriptLog named in the Config.
        return ((ScriptLog) Shadow.extract(web)).scripts;
    }

    @Test
    public void globalsAnswerFromTheGameAndItsSettings() throws Exception {
        JSONObject info = new JSONObject((String) call("getGameExtraInfo"));
        assertFalse(info.getBoolean("isDebug"));
        assertTrue(info.getJSONObject("deviceInfo").has("oaid"));
        // The launch path's query level=3 comes back among the page params.
        assertEquals("3", new JSONObject((String) call("getGamePageParams")).getString("level"));

        org.hapjs.bridge.provider.c settings = org.hapjs.bridge.provider.c.a();
        // The same setting key decides what isAutoInstallShortcut answers, first false and then
        // true.
        settings.b("key_auto_install_shortcut_switch", false);
        assertEquals(false, call("isAutoInstallShortcut"));
        settings.b("key_auto_install_shortcut_switch", true);
        assertEquals(true, call("isAutoInstallShortcut"));

        call("setGameFlag", "guide", "seen");
        // The flag "guide" is stored in the settings under the key _key_game_js_sdk_guide_.
        assertEquals("seen", settings.a("_key_game_js_sdk_guide_", ""));
        assertEquals("seen", call("getGameFlag", "guide"));
        // A name that was never set, or no name at all, answers an empty string.
        assertEquals("", call("getGameFlag", "neverSet"));
        assertEquals("", call("getGameFlag"));

        call("reloadGame");
        idle();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.miui.hybrid.action.LAUNCH", launch.getAction());
        assertEquals(PKG, launch.getStringExtra("EXTRA_APP"));
    }

    @Test
    public void hostSdkFailureShowsTheFailedViewAtOnce() {
        // Without an argument no failed view appears.
        call("callHostInitStatus");
        idle();
        assertNull(activity.getWindow().getDecorView().findViewById(org.hapjs.i.a.e.refresh_btn));

        // With 0 the failed view is visible at once, without waiting for the render watchdog.
        call("callHostInitStatus", 0);
        idle();
        View refresh = activity.getWindow().getDecorView().findViewById(org.hapjs.i.a.e.refresh_btn);
        assertEquals(View.VISIBLE, ((View) refresh.getParent()).getVisibility());
    }

    @Test
    public void capsuleLeftPartOpensTheMenuAndRightPartLeavesTheGame() throws Exception {
        View capsule = view.getContainerView().getChildAt(2);
        // Touch x positions are dp values multiplied by the density: 10 lands on the left part of
        // the capsule and 70 on the right part.
        float density = capsule.getResources().getDisplayMetrics().density;
        // Only events after this index are searched, so earlier capsule events cannot match.
        int from = Tracker.EVENTS.size();
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        capsule.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10 * density, 5, 0));
        idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // The left press opens a dialog, is recorded with capsuleType "1", and leaves the activity
        // running.
        assertEquals("1", analytics(from, "capsulePressed").get(0).getString("capsuleType"));
        assertFalse(activity.isFinishing());

        from = Tracker.EVENTS.size();
        capsule.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 70 * density, 5, 0));
        idle();
        // The right press finishes the activity and is recorded with capsuleType "0".
        assertTrue(activity.isFinishing());
        assertEquals("0", analytics(from, "capsulePressed").get(0).getString("capsuleType"));
    }

    @Test
    public void recordedEventsReachStatisticsOnlyWithTheirFullArguments() throws Exception {
        int from = Tracker.EVENTS.size();
        call("recordCountEvent", "app", "gameTap", "{\"button\":\"start\"}");
        call("recordCalculateEvent", "app", "gameLoad", "350", "{}");
        // This count event lacks its parameter JSON, and the last assertion shows that it reaches
        // no statistics.
        call("recordCountEvent", "app", "gameTapShort");

        JSONObject tap = analytics(from, "gameTap").get(0);
        assertEquals(PKG, tap.getString("appPackage"));
        assertEquals("recordCountEvent", tap.getString("recordType"));
        assertEquals("start", tap.getString("button"));
        JSONObject load = analytics(from, "gameLoad").get(0);
        assertEquals("recordCalculateEvent", load.getString("recordType"));
        assertEquals("350", load.getString("recordValue"));
        assertTrue(analytics(from, "gameTapShort").isEmpty());
    }

    @Test
    public void devConsoleLoadsItsLibraryShowsAndHides() throws Exception {
        DevDebugManager manager = DevDebugManager.getInstance();
        // The flag is reset so that this test injects the console library again.
        ReflectionHelpers.setField(manager, "consoleInjected", false);
        scripts().clear();
        call("updateDevDebugMode", 1, true);
        idle();

        String library = new java.util.Scanner(activity.getAssets().open("game/qgconsole.min.js"), "UTF-8")
                .useDelimiter("\\A").next();
        assertTrue(library.contains("window.VConsole = VConsole"));
        List<String> shown = new ArrayList<>(scripts());
        // Showing sends two scripts: the library itself first, then one that creates the console
        // and shows it.
        assertEquals(2, shown.size());
        assertEquals(library.trim(), shown.get(0).trim());
        assertTrue(shown.get(1).contains("new VConsole()"));
        assertTrue(shown.get(1).contains("qgConsole.show()"));

        call("updateDevDebugMode", 1, false);
        idle();
        // Hiding appends a third script that calls qgConsole.hide.
        assertTrue(scripts().get(2).contains("qgConsole.hide("));

        // A console never shown is not hidden: nothing reaches the page.
        scripts().clear();
        new DevDebugManager().apply(view, 1, false);
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void performancePanelShowsTheGamesFpsUntilTurnedOff() throws Exception {
        // Clearing the singleton's panel makes this test build a new one.
        ReflectionHelpers.setField(DevDebugManager.getInstance(), "panel", null);
        scripts().clear();
        call("updateDevDebugMode", 0, true);
        idle();

        // The performance panel is the parent of the view with this id.
        View panel = (View) view.getContainerView().findViewById(com.miui.hybrid.game.R.id.game_performance_panel).getParent();
        assertTrue(panel instanceof com.miui.hybrid.performance.PerformancePanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(scripts().contains("setInternalFps(true)"));
        TextView launch = panel.findViewById(com.miui.hybrid.game.R.id.game_performance_launch_time);
        assertTrue(launch.getText().toString(), launch.getText().toString().matches("Launch time: \\d+ ms"));

        TextView fps = panel.findViewById(com.miui.hybrid.game.R.id.game_performance_render_fps);
        // The callback passed with the getInternalFps(); script is called by hand with the page's
        // reply.
        ValueCallback<String> fpsAnswer = ((ScriptLog) Shadow.extract(web)).callbacks.get("getInternalFps();");
        fpsAnswer.onReceiveValue("57");
        assertEquals("FPS: 57", fps.getText().toString());
        // A reply of "null" shows as FPS 0.
        fpsAnswer.onReceiveValue("null");
        assertEquals("FPS: 0", fps.getText().toString());

        call("updateDevDebugMode", 0, false);
        idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(scripts().contains("setInternalFps(false)"));
    }

    /** Keeps every script the game's web view evaluates, with its callback. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        final List<String> scripts = new ArrayList<>();
        final Map<String, ValueCallback<String>> callbacks = new HashMap<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Recording happens before the superclass call, which still lets the base shadow track
            // the last evaluated script.
            scripts.add(script);
            // A script evaluated twice keeps only its latest callback.
            callbacks.put(script, callback);
            super.evaluateJavascript(script, callback);
        }
    }

    /** A V8 runtime that keeps the Java methods registered on it by name; made without its native part. */
    static final class RecordingV8 extends V8 {
        /**
         * Null until the first registration, because allocateInstance skips field initializers.
         */
        Map<String, Object> methods;

        private RecordingV8() {
        }

        /**
         * Returning the runtime itself matches registerJavaMethod returning the object it was
         * called on, so chained registrations keep working.
         */
        private V8Object keep(Object method, String name) {
            if (methods == null) {
                methods = new HashMap<>();
            }
            methods.put(name, method);
            return this;
        }

        @Override
        public V8Object registerJavaMethod(JavaCallback callback, String name) {
            // A later registration under the same name replaces the earlier one.
            return keep(callback, name);
        }

        @Override
        public V8Object registerJavaMethod(JavaVoidCallback callback, String name) {
            return keep(callback, name);
        }
    }

    /** The arguments of a call from JS. */
    static final class Args extends V8Array {
        private final Object[] values;

        Args(Object... values) {
            // Each read casts the stored object, so a wrong type throws ClassCastException; for
            // example getInteger on "3" fails.
            this.values = values;
        }

        @Override
        public int length() {
            return values.length;
        }

        @Override
        public int getInteger(int index) {
            // The value must be an Integer, and unboxing a null throws NullPointerException.
            return (Integer) values[index];
        }

        @Override
        public boolean getBoolean(int index) {
            return (Boolean) values[index];
        }

        @Override
        public String getString(int index) {
            return (String) values[index];
        }
    }
}
