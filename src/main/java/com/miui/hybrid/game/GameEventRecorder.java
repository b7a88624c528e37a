/*
 * Collects game load and launch timings and hands them, with other game events, to the statistics
 * provider fetched once from ProviderManager. Load timing pairs a start call with an end call per
 * event name: recordLoadStart stores the package and start time, and computeLoadDuration removes
 * and checks that record before any duration is reported. Launch tracing keeps one LaunchTrace for
 * the current package, appends timed states after a start, and recordLaunchState reports the trace
 * and then drops it. The instance is a lazily created process-wide singleton.
 */
package com.miui.hybrid.game;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.runtime.ProviderManager;

public class GameEventRecorder {
    private final org.hapjs.k.e statistics;
    private final Object lock = new Object();

    // load start records keyed by event: gamePage, gameHtml, gameWebView
    private Map<Object, Object> loadRecords = new HashMap<>();
    /**
     * Trace for the package last passed to startLaunchTrace; null again once recordLaunchState has
     * reported it.
     */
    private LaunchTrace currentTrace;

    private static class SingletonHolder {
        private static final GameEventRecorder INSTANCE = new GameEventRecorder();
    }

    public static GameEventRecorder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GameEventRecorder() {
        statistics = (org.hapjs.k.e) ProviderManager.getDefault()
                .getProvider("statistics");
    }

    public void reportEvent(String pkg, String type, String event, Map<String, String> params) {
        statistics.a(pkg, type, event, params);
    }

    public void reportEventWithDuration(String pkg, String type, String event, long duration, Map<String, String> params) {
        statistics.a(pkg, type, event, duration, params);
    }

    public void reportCapsulePressed(int capsuleType) {
        Map<String, String> params = new HashMap<String, String>();
        // The package is read from the runtime.app system property rather than passed in.
        String pkg = System.getProperty("runtime.app");
        params.put("capsuleType", String.valueOf(capsuleType));
        reportEvent(pkg, "app", "capsulePressed", params);
    }

    public void startGameHtml(String pkg) {
        recordLoadStart(pkg, "gameHtml");
    }

    public void endGameHtml(String pkg) {
        long loadDuration = computeLoadDuration(pkg, "gameHtml");
        // A result of -1 means there was no consistent record, so nothing is reported.
        if(loadDuration == -1) return;
        reportEventWithDuration(pkg, "app", "gameHtml", loadDuration, null);
    }

    public void startGameWebView(String pkg) {
        recordLoadStart(pkg, "gameWebView");
    }

    public void endGameWebView(String pkg) {
        long loadDuration = computeLoadDuration(pkg, "gameWebView");
        if(loadDuration == -1) return;

        reportEventWithDuration(pkg, "app", "gameWebView", loadDuration, null);
    }

    public void startGamePage(String pkg) {
        recordLoadStart(pkg, "gamePage");
    }

    public void endGamePage(String pkg, Map<String, String> params) {
        long loadDuration = computeLoadDuration(pkg, "gamePage");
        if(loadDuration == -1) return;
        reportEventWithDuration(pkg, "app", "gamePage", loadDuration, params);
    }

    public void reportFailedView(String pkg, String state) {
        Map<String, String> params = new HashMap<>(1);
        params.put("state", state);
        reportEvent(pkg, "app", "failedView", params);
    }

    // util function
    public void recordLoadStart(String pkg, String event) {
        Object[] data = new Object[]{pkg, System.currentTimeMillis()};
        synchronized (lock) {
            loadRecords.put(event, data);
        }
    }

    public long computeLoadDuration(String pkg, String event) {
        long currentTime = System.currentTimeMillis();
        Object[] data;
        synchronized (lock) {
            // The record is removed before it is checked, so a mismatched end also discards the
            // start, and a later end for the same event finds nothing.
            data = (Object[]) loadRecords.remove(event);
        }

        if(data == null) {
            Log.e("GameStatisticsManager", "Mismatch app load record, data is null");
            return -1;
        }

        String dataPkg = (String) data[0];
        if(!pkg.equals(dataPkg)) {
            Log.e("GameStatisticsManager", "Mismatch app load record, dataPkg="+ dataPkg +", pkg="+pkg);
            return -1;
        }


        long loadStart = (long) data[1];
        long loadEnd = currentTime;
        // Example: a start at 1000 ms and an end at 1350 ms give 350; a wall clock set back
        // between the calls gives a negative value, rejected below.
        long duration = currentTime - loadStart;
        if(duration < 0) {
            Log.e("GameStatisticsManager", "Mismatch app load record, loadStart="+ loadStart +", loadEnd="+loadEnd);
            return -1;
        }
        return duration;
    }

    public void startLaunchTrace(String packageName, String state) {
        // A different package starts a fresh trace; the same package keeps appending to its
        // existing one.
        if(currentTrace == null || !currentTrace.getAppPackage().equals(packageName)){
            currentTrace = new LaunchTrace(packageName);
        }

        currentTrace.record(state, System.currentTimeMillis());
    }

    private void clearLaunchTrace(String packageName) {
        if(currentTrace == null || !currentTrace.getAppPackage().equals(packageName)) {
            return ;
        }

        currentTrace = null;
    }

    public void recordLaunchState(String packageName, String state) {
        if(currentTrace == null || !currentTrace.getAppPackage().equals(packageName)) return ;
        // Nothing is reported until a "start" state has set the trace's start time.
        if(currentTrace.getStartTime() == 0) return ;

        Map<String, String> params = new HashMap<>();
        params.put("trace", currentTrace.getTrace());
        params.put("last", currentTrace.getLastState());
        params.put("state", state);

        // Measured from the latest "start", not the first, and narrowed to int.
        int duration = (int) (System.currentTimeMillis() - currentTrace.getStartTime());

        if(state.equals("break")) {
            params.put("breakDuration", String.valueOf(duration));
            params.put("breakDurationTuned", String.valueOf(tuneDuration(duration)));
        } else if (state.equals("finish")) {
            params.put("finishDuration", String.valueOf(duration));
            params.put("finishDurationTuned", String.valueOf(tuneDuration(duration)));
        }

        reportEvent(packageName, "app", "gameLaunchState", params);
        clearLaunchTrace(packageName);
    }

    // rounds to the nearest multiple of 50
    private int tuneDuration(int duration) {
        // Example: 1237 is 24 fifties with remainder 37, which is over 25, so 1250; 1225 has
        // remainder exactly 25 and stays at 1200.
        return 50 * (duration / 50 + (duration % 50 > 25 ? 1 : 0));
    }

    private static class LaunchTrace {
        private long startTime = 0;
        private String appPackage;
        private StringBuilder trace;
        /**
         * Guards record so that trace, startTime and lastState change together.
         */
        private final Object lock;
        private String lastState = "";

        LaunchTrace(String appPackage) {
            this.appPackage = appPackage;
            trace = new StringBuilder();
            lock = new Object();
        }

        void record(String action, long timestamp) {
            synchronized (lock) {
                // A repeated "start" resets startTime, so later offsets count from it: start at
                // 1000, load at 1120 and start at 2000 give "start: 0, load: 120, start: 0".
                if(action.equals("start")) {
                    if(trace.length() > 0) {
                        trace.append(", ");
                    }
                    startTime = timestamp;
                } else if(startTime == 0) {
                    return ;
                } else {
                    trace.append(", ");
                }

                trace.append(action).append(": ");
                trace.append(timestamp - startTime);
                lastState = action;
            }
        }

        String getTrace() {
            return trace.toString();
        }

        String getLastState(){
            return lastState;
        }

        String getAppPackage() {
            return appPackage;
        }

        long getStartTime() {
            return startTime;
        }
    }
}
