/*
 * Turns raw events into complete ones and fans them out to the statistics channels. record either
 * processes an event at once on the caller's thread or posts it to a private HandlerThread. There
 * processEvent filters, enriches and strips the event, then gives each enabled channel its own
 * copy. The same handler drives two self-repeating timers, both first scheduled by start(): a
 * flush of all channels every 15 minutes and a refresh of each channel's enabled flag every 4
 * seconds.
 */
package com.miui.hybrid.statistics;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.appinfo.AppPackageManager;
import com.miui.hybrid.appinfo.PackageEntry;
import com.miui.hybrid.network.NetworkUtils;
import com.miui.hybrid.system.AnonymousId;
import com.miui.hybrid.system.DevConfig;
import com.miui.hybrid.system.DeviceInfo;
import com.miui.hybrid.system.FeatureSwitches;
import com.miui.hybrid.common.utils.system.SimInfo;
import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.loading.LoadingMode;
import com.miui.hybrid.statistics.channel.AnalyticsStatsChannel;
import com.miui.hybrid.statistics.channel.PushStatsChannel;
import com.miui.hybrid.statistics.channel.StatsChannel;
import com.miui.hybrid.statistics.channel.XMStatsChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * Completes recorded events and forwards them to the enabled channels.
 */
public class StatsManager {

    private static final int MSG_RECORD_EVENT = 0;
    private static final int MSG_FLUSH = 1;
    private static final int MSG_REFRESH_CONFIG = 2;

    private static final long FLUSH_INTERVAL_NORMAL = 900000L;
    private static final long CONFIG_REFRESH_INTERVAL = 4000L;

    private static volatile StatsManager instance;

    /**
     * Built once in the constructor and not changed afterwards.
     */
    private final List<StatsChannel> recorders;

    /**
     * This field initializer runs before the constructor body, so each StatsManager starts its own
     * HybridStatsManager thread before the channels exist.
     */
    private ManagerHandler handler = new ManagerHandler();
    private Context appContext;
    private SerialIdFactory.SerialIdGenerator serialIdGen;

    public static StatsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager(context);
                }
            }
        }
        return instance;
    }

    private StatsManager(Context context) {
        appContext = context;
        Context applicationContext = context.getApplicationContext();
        // SerialIdFactory.create throws when u.b returns false for the context, so building the
        // manager fails in that case.
        serialIdGen = SerialIdFactory.create(applicationContext, "hybrid_stats");

        recorders = new ArrayList<>();
        // PushStatsChannel is added only on non-global builds; XMStatsChannel and
        // AnalyticsStatsChannel are always present, in that order.
        if (!SystemInfo.isGlobalBuild()) {
            recorders.add(new PushStatsChannel(applicationContext));
        }
        recorders.add(new XMStatsChannel(applicationContext));
        recorders.add(new AnalyticsStatsChannel(applicationContext));
    }

    public void start() {
        for (StatsChannel recorder : recorders) {
            recorder.refreshEnabled();
        }

        // flush data by 15mins
        handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_INTERVAL_NORMAL);
        // Without start, neither the periodic flush nor the enabled-flag refresh runs.
        handler.sendEmptyMessageDelayed(MSG_REFRESH_CONFIG, CONFIG_REFRESH_INTERVAL);
    }

    public void record(RecordEvent event) {
        record(event, false);
    }

    public void record(RecordEvent event, boolean sync) {
        if (event == null) {
            Log.e("HybridStatsManager", "Fail to record null event!!!");
            return;
        }

        // With sync true the whole pipeline runs on the calling thread; otherwise the event is
        // handled later on the manager thread, in posting order.
        if (sync) {
            processEvent(event);
        } else {
            Message msg = handler.obtainMessage(MSG_RECORD_EVENT, event);
            msg.sendToTarget();
        }
    }

    private void processEvent(RecordEvent event) {
        if (event == null) {
            Log.e("HybridStatsManager", "Fail to record null event!!!");
            return;
        }

        // app/router events are dropped entirely when FeatureSwitches.isPreloadPageEnabled() is
        // false; every other event passes.
        if (!shouldRecord(event)) {
            return;
        }

        // Stripping must come after filling, because fillEvent adds the guid and imeimd5 that
        // router events must not carry.
        fillEvent(event);
        stripSensitiveFields(event);

        if (DevConfig.isDebugEnabled()) {
            Log.d("HybridStatsManager", "recordEvent: " + event.toString());
        }

        for (StatsChannel recorder : recorders) {
            if (recorder.isEnabled()) {
                // Each channel gets a separate copy, so a channel changing its event's map can't
                // affect what the next channel sees.
                recorder.sendEvent(event.copy());
            }
        }
    }

    private void fillEvent(RecordEvent event) {
        String packageName = event.get("appPackage");
        if (!TextUtils.isEmpty(packageName)) {
            event.put("appVersion", getAppVersion(packageName));
        }
        // Common params are added after the caller's fields and overwrite any same-named entry,
        // such as a caller-supplied guid.
        event.putAll(getCommonParams());
        if (!SystemInfo.isGlobalBuild()) {
            event.put("imeimd5", DeviceInfo.getDeviceIds(appContext));
        }
        event.put("network", NetworkUtils.getNetworkDescription(appContext));
        // Taking the serial id here means each event that passes shouldRecord consumes one id,
        // even if no channel is enabled.
        event.put("eventId", String.valueOf(serialIdGen.next()));
        event.put("loadingMode", String.valueOf(LoadingMode.getLoadingMode(appContext)));
    }

    private boolean shouldRecord(RecordEvent event) {
        if ("app".equals(event.getCategory())
                && "router".equals(event.getKey())) {
            return FeatureSwitches.isPreloadPageEnabled();
        }
        return true;
    }

    private void stripSensitiveFields(RecordEvent event) {
        if ("app".equals(event.getCategory())
                && ("router".equals(event.getKey())
                || "routerNativeApp".equals(event.getKey()))) {
            event.remove("traceId");
            event.remove("imeimd5");
            event.remove("guid");
        }
    }

    private Map<String, String> commonParams;

    /**
     * Built once on first use and cached for the manager's lifetime, so values such as
     * simOperator, region and oaid reflect the moment of the first processed event.
     */
    private Map<String, String> getCommonParams() {
        if (commonParams == null) {
            Map<String, String> map = new HashMap<>();
            map.put("platformVersion", String.valueOf(1074));
            map.put("androidOs", Build.VERSION.RELEASE);
            map.put("miuiOs", SystemInfo.getFullVersion());
            map.put("simOperator", SimInfo.getSimOperator(appContext));
            map.put("hybridApkVersionCode", String.valueOf(10740001));
            map.put("hybridApkVersionName", "1.7.4.0");
            map.put("isGlobal", String.valueOf(SystemInfo.isGlobalBuild()));
            map.put("guid", AnonymousId.getAnonymousId());
            map.put("advertisingId", org.hapjs.common.utils.d.a(appContext));
            map.put("androidId", DeviceInfo.getAndroidId(appContext));
            map.put("region", SystemInfo.getRegion());
            // oaid is added only when IdentifierManager.isSupported() is true; otherwise the key
            // is absent rather than empty.
            if (IdentifierManager.isSupported()) {
                map.put("oaid", IdentifierManager.getOAID(appContext));
            }
            map.put("deviceMemory", DeviceInfo.getTotalMemory(appContext));

            commonParams = map;
        }

        return commonParams;
    }

    private String getAppVersion(String packageName) {
        // Returns "-1" when the package name is empty or AppPackageManager has no entry for it.
        int versionCode = -1;
        if (!TextUtils.isEmpty(packageName)) {
            PackageEntry packageEntry = AppPackageManager.getInstance().getAppPackage(packageName);
            if (packageEntry != null) {
                versionCode = packageEntry.getVersionCode();
            }
        }
        return String.valueOf(versionCode);
    }

    /**
     * With immediate true the flush runs on the caller's thread; otherwise it is queued behind
     * events already posted to the manager thread.
     */
    public void flush(boolean immediate) {
        if (immediate) {
            flushRecorders();
        } else {
            Message msg = handler.obtainMessage(MSG_FLUSH);
            msg.sendToTarget();
        }
    }

    private void flushRecorders() {
        // Cancelling the pending timer and rescheduling restarts the 15-minute countdown from this
        // flush, so an explicit flush postpones the next periodic one.
        handler.removeMessages(MSG_FLUSH);
        handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_INTERVAL_NORMAL);

        for (StatsChannel recorder : recorders) {
            recorder.flush();
        }
    }

    private static HandlerThread createHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("HybridStatsManager");
        handlerThread.start();
        return handlerThread;
    }

    private class ManagerHandler extends Handler {
        ManagerHandler() {
            super(createHandlerThread().getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORD_EVENT:
                    if (msg.obj instanceof RecordEvent) {
                        processEvent((RecordEvent) msg.obj);
                    }
                    break;
                case MSG_FLUSH:
                    flushRecorders();
                    break;
                case MSG_REFRESH_CONFIG:
                    // Refreshes each channel's enabled flag, then reposts itself, keeping the
                    // 4000 ms cycle running.
                    for (StatsChannel recorder : recorders) {
                        recorder.refreshEnabled();
                    }
                    handler.sendEmptyMessageDelayed(MSG_REFRESH_CONFIG, CONFIG_REFRESH_INTERVAL);
                    break;
            }
        }
    }
}
