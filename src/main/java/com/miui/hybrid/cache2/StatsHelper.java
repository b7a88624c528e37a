/*
 * Records count and calculate events for a c_2 app through one lazily created instance. Each
 * record call runs in two passes: on the caller's thread it runs MiStatClient.checkParams and
 * posts itself to the HybridStats handler thread. On that thread, initialize binds the helper to
 * the app before the event goes to the sink from getStatsImpl. initialize reads the app's registry
 * entry and engine mode, sets hapMode to choose between a StatsDelegate and a RemoteStatsClient
 * sink, and repeats this only when the app differs from the last one. On global builds no thread
 * starts and every record call throws StatsException.
 */
package com.miui.hybrid.cache2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.miui.hybrid.appregistry.AppRegInfo;
import com.miui.hybrid.appregistry.AppRegistry;
import com.miui.hybrid.system.DevConfig;
import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.stats.MiStatClient;
import com.miui.hybrid.stats.RemoteStatsClient;
import com.miui.hybrid.stats.StatsDelegate;
import com.miui.hybrid.stats.StatsException;
import com.miui.hybrid.stats.StatsSink;

import java.util.Map;

import org.hapjs.bridge.c_2;
import org.hapjs.model.b;
import org.hapjs.runtime.HapEngine;

/**
 * Process-wide stats recorder. Every record call hops to the HybridStats thread before touching
 * per-app state, so initialized, currentApp and the sink are only used from that thread.
 * Nothing in this program calls it: its caller would be a quick app's own statistics feature,
 * which neither this program nor the framework it runs on provides here.
 */
public class StatsHelper {
    private final HandlerThread statsThread;
    private final Handler statsHandler;
    private boolean initialized;
    /**
     * Field initializers run before the constructor body, which reads this; when it is true
     * statsHandler stays null, so each record method must throw before reaching it.
     */
    private boolean unsupported = SystemInfo.isGlobalBuild();

    private String appId;
    private String appKey;
    private String channel;
    private int version;
    private StatsSink statsImpl;
    private StatsSink remoteStatsImpl;
    private c_2 currentApp;
    private boolean hapMode;

    private StatsHelper() {
        if (unsupported) {
            statsThread = null;
            statsHandler = null;
            Log.d("RpkStatsHelper", "stats is unsupported on global version");
        } else {
            statsThread = new HandlerThread("HybridStats");
            statsThread.start();
            statsHandler = new Handler(statsThread.getLooper());
        }
    }

    public static StatsHelper getInstance() {
        // The holder class loads on the first call, so the constructor and its thread start run
        // once.
        return InstanceHolder.instance;
    }

    public void recordCountEvent(final c_2 app, final String category, final String event, final Map<String, String> params) throws StatsException {
        if (unsupported) {
            throw new StatsException("stats is unsupported");
        }
        // Comparing loopers tells the two passes apart: the posted runnable re-enters this method
        // on the stats thread and takes the else branch.
        if (Looper.myLooper() != statsHandler.getLooper()) {
            // Validate on the caller's thread, record on the stats thread
            MiStatClient.checkParams(category, event, params);
            statsHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        recordCountEvent(app, category, event, params);
                    } catch (StatsException e) {
                        Log.d("RpkStatsHelper", "recordCountEvent", e);
                    }
                }
            });
        } else {
            initialize(app);
            if (!initialized) {
                Log.d("RpkStatsHelper", "initialized fail, skip recordCountEvent");
                return;
            }
            if (DevConfig.isDebugEnabled()) {
                Log.d("RpkStatsHelper", "recordCountEvent: " + category + ", " + event + ", " + params);
            }
            StatsSink stat = getStatsImpl();
            // app.b() is the same key used for the registry and engine lookups in initialize.
            stat.recordCountEvent(app.b(), category, event, params);
        }
    }

    public void recordCalculateEvent(final c_2 app, final String category, final String event, final long value, final Map<String, String> params) throws StatsException {
        if (unsupported) {
            throw new StatsException("stats is unsupported");
        }
        if (Looper.myLooper() != statsHandler.getLooper()) {
            // Validate on the caller's thread, record on the stats thread
            MiStatClient.checkParams(category, event, params);
            // params is captured by reference, so changes the caller makes to the map before the
            // runnable runs are what gets recorded.
            statsHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        recordCalculateEvent(app, category, event, value, params);
                    } catch (StatsException e) {
                        Log.d("RpkStatsHelper", "recordCalculateEvent", e);
                    }
                }
            });
        } else {
            initialize(app);
            if (!initialized) {
                Log.d("RpkStatsHelper", "initialized fail, skip recordCalculateEvent");
                return;
            }
            if (DevConfig.isDebugEnabled()) {
                Log.d("RpkStatsHelper", "recordCalculateEvent: " + category + ", " + event + ", " + value + ", " + params);
            }
            StatsSink stat = getStatsImpl();
            stat.recordCalculateEvent(app.b(), category, event, value, params);
        }
    }

    private boolean isDifferentApp(c_2 app) {
        // Uses equals, so a distinct but equal c_2 object counts as the same app and skips
        // rebinding.
        return currentApp == null || !currentApp.equals(app);
    }

    private boolean initialize(c_2 app) throws StatsException {
        if (initialized && !isDifferentApp(app)) {
            return true;
        }
        // Cleared before the lookups so that if either exception below fires, the next call
        // retries the full setup instead of reusing the previous app's ids.
        initialized = false;
        currentApp = null;
        b info = app.d();
        if (info == null) {
            throw new StatsException("can't get AppInfo, initialized fail");
        }
        AppRegInfo appRegInfo = AppRegistry.getInstance().getAppInfo(app.b());
        if (appRegInfo == null) {
            throw new StatsException("can't get AppRegInfo, initialized fail");
        }
        appId = appRegInfo.getAppId();
        appKey = appRegInfo.getAppKey();
        channel = "hap";
        version = info.f();
        // Must be set before getStatsImpl, so the sink matches this app's mode.
        hapMode = HapEngine.getInstance(app.b()).getMode() == HapEngine.a.a;
        // appKey is masked in this log while appId, channel and version are printed.
        Log.d("RpkStatsHelper", "call MiStatInterface.initialize: package: " + new AppContextWrapper(app).getPackageName()
                + ", appID: " + appId + ", mAppKey: ***, mChannel: " + channel + ", mVersion: " + version);
        StatsSink statsImpl = getStatsImpl();
        // Initializes the sink chosen for this app's mode. Both sinks stay cached, so moving
        // between apps of different modes initializes whichever one the new app needs.
        statsImpl.init(app.a(), app.b(), appId);
        initialized = true;
        currentApp = app;
        return true;
    }

    private StatsSink getStatsImpl() {
        // One sink for each mode, created on first use and kept.
        if (!hapMode) {
            if (remoteStatsImpl == null) {
                remoteStatsImpl = new RemoteStatsClient();
            }
            return remoteStatsImpl;
        }
        if (statsImpl == null) {
            statsImpl = new StatsDelegate();
        }
        return statsImpl;
    }

    private static class InstanceHolder {
        private static final StatsHelper instance = new StatsHelper();
    }
}
