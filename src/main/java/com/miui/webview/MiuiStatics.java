/*
 * Java side of a JNI bridge in the miui namespace, with one instance that its constructor
 * registers in a static field and that native code reaches through getInstance. That instance
 * holds global settings, a network-quality manager and an optional network client. Native
 * callbacks for report messages, downloads and timing go to the network client when one is set and
 * are dropped otherwise. The public wrapper methods pass their arguments straight to static native
 * methods. Static helpers report build flags, read once by reflection on first use, and a device
 * id that is cached once found.
 */
package com.miui.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.miui.org.chromium.base.ContextUtils;
import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;
import com.miui.webview.media.MediaInterface;
import com.miui.webview.media.MediaInterfaceImpl;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

@JNINamespace("miui")
public class MiuiStatics {
    private static String TAG = "MiuiStatics";
    /**
     * Cache for getDeviceId; it stays null until a lookup yields a non-null id, so a lookup that
     * finds nothing is repeated on the next call.
     */
    public static String DEVICE_ID = null;
    private MiuiGlobalSettings mGlobalSettings;
    private MiuiNetworkClient mNetworkClient;
    private MiuiNetworkQualityEstimatorManager mNetworkQuality;
    /**
     * Set by each constructor call, so a later construction replaces the earlier instance;
     * getInstance returns null before any construction.
     */
    private static MiuiStatics sInstance;
    private MediaInterface mMediaInterface;

    @CalledByNative
    public static MiuiStatics getInstance() {
        return sInstance;
    }

    public MiuiStatics() {
        // mNetworkClient is not created here and stays null until setNetworkClient is called, so
        // the callbacks below do nothing until then.
        mGlobalSettings = new MiuiGlobalSettings();
        mNetworkQuality = new MiuiNetworkQualityEstimatorManager();

        // Registered before updateSettings so that any native callback into getInstance during the
        // update already sees this object rather than null or an older instance.
        sInstance = this;
        updateSettings();
    }

    MiuiNetworkClient getNetworkClient() {
        return mNetworkClient;
    }

    /**
     * The same client is handed to the network-quality manager, so settings callbacks and quality
     * estimates go to one receiver.
     */
    public void setNetworkClient(MiuiNetworkClient networkClient) {
        mNetworkClient = networkClient;
        mNetworkQuality.setNetworkClient(mNetworkClient);
    }

    public MediaInterface getMediaInterface() {
        // Created on the first call and reused afterwards, so every caller shares one
        // MediaInterfaceImpl.
        if (mMediaInterface == null) {
            mMediaInterface = new MediaInterfaceImpl();
        }
        return mMediaInterface;
    }

    /**
     * The RTT, bandwidth and connection-type getters only delegate to the network-quality manager;
     * their values and units come from there.
     */
    public int getHttpRtt() {
        return mNetworkQuality.getHttpRtt();
    }

    public int getTransportRtt() {
        return mNetworkQuality.getTransportRtt();
    }

    public int getDownstreamKbps() {
        return mNetworkQuality.getDownstreamKbps();
    }

    public String getEffectiveConnectionType() {
        return mNetworkQuality.getEffectiveConnectionType();
    }

    /**
     * Build flags cached for the process; all start false and are filled by initializeFlags, which
     * every static is* accessor triggers on its first use.
     */
    private static boolean sFlagsInitialized = false;
    private static boolean IS_MIUI = false;
    private static boolean IS_ALPHA = false;
    private static boolean IS_DEVELOPMENT = false;
    private static boolean IS_STABLE = false;
    private static boolean IS_INTERNATIONAL = false;
    private static boolean IS_BROWSER = false;

    private static void initializeFlags() {
        Context applicationContext = ContextUtils.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        // Computed before the reflection, so IS_BROWSER is set even when the Build class cannot be
        // loaded.
        IS_BROWSER = packageName.equals("com.android.browser") ||
                     packageName.equals("com.android.browser.debug");
        try {
            Class build = Class.forName("miui.os.Build");
            // Set as soon as the class loads, so a later missing field still leaves IS_MIUI true.
            // For example, if IS_STABLE_VERSION is absent, IS_ALPHA and IS_DEVELOPMENT keep their
            // read values while IS_STABLE and IS_INTERNATIONAL stay false.
            IS_MIUI = true;
            // getBoolean(null) reads a static field, so no Build instance is needed.
            IS_ALPHA = build.getField("IS_ALPHA_BUILD").getBoolean(null);
            IS_DEVELOPMENT = build.getField("IS_DEVELOPMENT_VERSION").getBoolean(null);
            IS_STABLE = build.getField("IS_STABLE_VERSION").getBoolean(null);
            IS_INTERNATIONAL = build.getField("IS_INTERNATIONAL_BUILD").getBoolean(null);
        }
        catch (Throwable e)
        {
            Log.d(TAG, "initializeFlags exception: " + e);
        }
        // Marked done even after an exception, so later accessor calls return the partial or
        // default flags instead of retrying the reflection.
        sFlagsInitialized = true;
    }

    @CalledByNative
    public MiuiGlobalSettings getSettings() {
        return mGlobalSettings;
    }

    /**
     * Accepts the flag and does nothing with it.
     */
    void setAccessibilityEnabled(boolean enabled) {
    }

    @CalledByNative
    public void onReportMessage(String name, String message) {
        // Native report messages are dropped while no network client is set.
        if (mNetworkClient != null) {
            mNetworkClient.onReportMessage(name, message);
        }
    }

    /**
     * Notify download has started.
     *
     * @param url URL of the downloadable.
     * @param userAgent User agent to be used for download.
     * @param contentDisposition Content-disposition http header, if present.
     * @param contentLength Length of the content.
     */
    @CalledByNative
    public void notifyNativeDownloadStart(String url, String userAgent,
                                          String contentDisposition,
                                          long contentLength) {
        // Without a network client the download start notice is dropped and nothing else reacts to
        // it.
        if (mNetworkClient != null) {
            mNetworkClient.onNativeDownloadStart(url, userAgent, contentDisposition,
                    contentLength);
        }
    }

    /**
     * Notify download has completed.
     *
     * @param url URL of the downloadable.
     * @param userAgent User agent to be used for download.
     * @param contentDisposition Content-disposition http header, if present.
     * @param contentLength Length of the content.
     */
    @CalledByNative
    public void notifyNativeDownloadComplete(String url, String userAgent,
                                             String contentDisposition,
                                             long contentLength) {
        if (mNetworkClient != null) {
            mNetworkClient.onNativeDownloadComplete(url, userAgent, contentDisposition,
                    contentLength);
        }
    }


    /**
     * Opens the MIUI bug report activity if one is available.
     */
    @CalledByNative
    public void SendBugReport() {
        Context context = ContextUtils.getApplicationContext();
        Intent intent = new Intent("miui.intent.action.BUGREPORT");
        intent.putExtra("packageName", context.getPackageName());
        // The intent is started from the application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Starts the activity only when at least one default-category activity resolves the
        // action, because startActivity with no match throws ActivityNotFoundException.
        if (list.size() > 0) {
            context.startActivity(intent);
        }
    }

    /**
     * Return the cached device id, looked up through MIUI first and then
     * through the system TelephonyManager.
     */
    @CalledByNative
    public static String getDeviceId() {
        if (DEVICE_ID != null) {
            return DEVICE_ID;
        }
        try {
            // The first lookup goes through the reflected TelephonyManagerEx: getDefault is
            // invoked statically and getMiuiDeviceId on the object it returns.
            Class cls = Class.forName("miui.telephony.TelephonyManagerEx");
            Method mDefault = cls.getMethod("getDefault");
            Method mGetMiuiDeviceId = cls.getMethod("getMiuiDeviceId");

            Object object = mDefault.invoke(null);
            DEVICE_ID = (String)mGetMiuiDeviceId.invoke(object);
            // A non-null result ends the lookup; a null result or any Throwable falls through to
            // the system TelephonyManager.
            if (DEVICE_ID != null) return DEVICE_ID;

        } catch (Throwable e) {
            Log.d(TAG, "getDeviceId miui exception: " + e);
        }
        try {
            Context context = ContextUtils.getApplicationContext();
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(
                            Context.TELEPHONY_SERVICE);
            // getSystemService may return null, and tm.getDeviceId can throw SecurityException
            // without the phone-state permission; both cases leave DEVICE_ID as it was, and the
            // exception is logged.
            if (tm != null) {
            DEVICE_ID = tm.getDeviceId();
            }
        } catch (Exception e) {
            Log.d(TAG, "getDeviceId system exception: " + e);
        }
        // May return null, and null is not cached, so the next call repeats both lookups.
        return DEVICE_ID;
    }

    @CalledByNative
    public static boolean isBuildMiui() {
        // The lazy check makes the first call of any is* accessor pay for the reflection; later
        // calls just read the cached field.
        if (!sFlagsInitialized) {
            initializeFlags();
        }
        return IS_MIUI;
    }

    @CalledByNative
    public static boolean isBuildAlpha() {
        if (!sFlagsInitialized) {
            initializeFlags();
        }
        return IS_ALPHA;
    }

    /**
     * Returns IS_DEVELOPMENT, which holds the reflected IS_DEVELOPMENT_VERSION field.
     */
    @CalledByNative
    public static boolean isBuildDevIncludingAlpha() {
        if (!sFlagsInitialized) {
            initializeFlags();
        }
        return IS_DEVELOPMENT;
    }

    @CalledByNative
    public static boolean isBuildStable() {
        if (!sFlagsInitialized) {
            initializeFlags();
        }
        return IS_STABLE;
    }

    @CalledByNative
    public static boolean isBuildInternational() {
        if (!sFlagsInitialized) {
            initializeFlags();
        }
        return IS_INTERNATIONAL;
    }

    @CalledByNative
    public static boolean isBrowser() {
        if (!sFlagsInitialized) {
            initializeFlags();
        }
        return IS_BROWSER;
    }

    /**
     * Always returns 0; setProxy and notifyProxyConfigFetched below have empty bodies.
     */
    public long getProxyRuleID() {
        return 0;
    }

    public void setProxy(String id) {
    }

    public void notifyProxyConfigFetched() {
    }

    /**
     * Native-callable helper that casts the untyped map to HashMap<String, Integer> and stores
     * value under key, replacing any earlier value for that key; an argument that is not a HashMap
     * raises ClassCastException.
     */
    @CalledByNative
    private static void addItemToHashMap(Object haspMap, String key, int value) {
        HashMap<String, Integer> hashMap = (HashMap<String, Integer>) haspMap;
        hashMap.put(key, value);
    }

    @CalledByNative
    private void onReportTiming(String timingInfo) {
        if (mNetworkClient != null) {
            mNetworkClient.onReportTiming(timingInfo);
        }
    }

    private native static void nativeUpdateSettings();
    public void updateSettings() {
        // Also run by the constructor, so a manual call repeats the native settings update.
        nativeUpdateSettings();
    }

    private native static void nativeClearBrowsingData(boolean history,
            boolean passwords, boolean allowScripts, boolean cleanUrl,
            long freShiftDuration);
    public void clearBrowsingData(boolean clearHistory, boolean clearPasswords,
            boolean allowScripts, boolean cleanUrl, long freShiftDuration) {
        // Arguments pass to the native side positionally, so the order of the five parameters must
        // match the native signature.
        nativeClearBrowsingData(clearHistory, clearPasswords, allowScripts,
                cleanUrl, freShiftDuration);
    }

    private native static void nativeClearPasswords();
    public void clearPasswords() {
        nativeClearPasswords();
    }

    private native static void nativePreconnectURL(String url);
    public void preconnectUrl(String url) {
        nativePreconnectURL(url);
    }

    private native static void nativePrefetchContent(String[] url, String[] cacheKeyList);
    public void prefetchContent(String[] url, String[] cacheKeyList) {
        nativePrefetchContent(url, cacheKeyList);
    }

    private native static void nativePrerenderURL(String url);
    public void prerenderUrl(String url) {
        nativePrerenderURL(url);
    }

    private native static String nativeLoadResource(String module_name,
            String ids, String options, String preferAbi);
    public String loadResource(String module_name, String ids, String options,
            String preferAbi) {
        return nativeLoadResource(module_name, ids, options, preferAbi);
    }

    private native static void nativeConfirmLastDownload(String url);
    public void confirmLastDownload(String url) {
        nativeConfirmLastDownload(url);
    }

    private native static void nativeDumpNetLogWithComments(String comments);
    public void dumpNetLogWithComments(String comments) {
        nativeDumpNetLogWithComments(comments);
    }

    private native static void nativeSetUnlimitedStorageOrigins(String[] origins);
    public void setUnlimitedStorageOrigins(String[] origins) {
        nativeSetUnlimitedStorageOrigins(origins);
    }

    private native static void nativeSetEnableMiuiQuirks(long enable_miui_quirks);
    public static void setEnableMiuiQuirks(int enable_miui_quirks) {
        // The int is widened to the long that the native signature takes, so 1 becomes 1L with the
        // same value.
        nativeSetEnableMiuiQuirks((long)enable_miui_quirks);
    }

    private native static void nativeEnablePerformanceTimingReport(String url, boolean enable);
    public void enablePerformanceTimingReport(String url, boolean enable) {
        nativeEnablePerformanceTimingReport(url, enable);
    }

    private native static void nativeEnableResourceTimingReport(String url);
    public void enableResourceTimingReport(String url) {
        nativeEnableResourceTimingReport(url);
    }

    private native static void nativeSetDnsTable(String dns_table);
    public void setDnsTable(String dns_table) {
        nativeSetDnsTable(dns_table);
    }

    private native static void nativeNotifyAdBlockUpdateConfig();
    public void notifyAdBlockUpdateConfig() {
        nativeNotifyAdBlockUpdateConfig();
    }

    private native static void nativeGetAllUserMarkedAds(Object notUsed);
    public static HashMap<String, Integer> getAllUserMarkedAds() {
        // A fresh map is created on each call and passed to native code as an untyped Object. The
        // caller receives only the entries put into it during that native call, or an empty map if
        // none were.
        HashMap<String, Integer> adInfos = new HashMap<String, Integer>();
        nativeGetAllUserMarkedAds(adInfos);
        return adInfos;
    }

    private native static void nativeClearUserMarkedAdsByHost(String host);
    public static void clearUserMarkedAdsByHost(String host) {
        nativeClearUserMarkedAdsByHost(host);
    }

}
