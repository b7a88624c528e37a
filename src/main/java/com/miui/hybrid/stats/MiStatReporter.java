/*
 * A static front end to one shared MiStatApi. Every tracking method requires initialize to have
 * run first and throws StatsException otherwise. Generic events become a JSON object that also
 * carries the key as "recordKey", sent as a plain-text event under a validated, sanitized name.
 * HTTP timing and failure records go through trackHttpEvent. Network availability records get a
 * success flag derived from the status code. The network access flag can be set before or after
 * initialize and takes effect either way.
 */
package com.miui.hybrid.stats;

import android.content.Context;
import android.text.TextUtils;

import com.miui.hybrid.config.OnlineConfig;
import com.miui.hybrid.system.DevConfig;
import com.xiaomi.stat.HttpEvent;
import com.xiaomi.stat.MiStatApi;
import com.xiaomi.stat.NetAvailableEvent;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MiStatReporter {
    private static MiStatApi api;
    private static boolean networkEnabled;
    /**
     * Holds exception class names that are compared exactly against the exception string in
     * trackNetAvailable; records naming java.net.UnknownHostException are dropped.
     */
    private static final Set<String> ignoredExceptions = new HashSet<>();

    static {
        ignoredExceptions.add(UnknownHostException.class.getName());
    }

    /**
     * A second call throws, and creation errors are wrapped. It applies the network flag saved by
     * setNetworkAccessEnabled before turning on debug mode from DevConfig.
     */
    public static void initialize(Context context, String appId) throws StatsException {
        if (api != null) {
            throw new StatsException("already initialized!");
        }
        try {
            api = new MiStatApi(context.getApplicationContext(), STATS_KEY, STATS_SECRET_KEY,
                    appId, false);
            api.setUploadInterval(OnlineConfig.getInstance(context)
                    .getInt("statsUploadInterval", 60));
            api.setNetworkAccessEnabled(networkEnabled);
            setDebugMode(DevConfig.isDebugEnabled());

        } catch (Exception e) {
            throw new StatsException(e);
        }
    }


    public static void trackEvent(String name, String key, Map<String, Object> params)
            throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // The "recordKey" entry is written into the map passed in, so the caller's map gains it
        // too; a null map is replaced by a new one.
        params.put("recordKey", key);
        JSONObject object = new JSONObject();
        // Values that JSONObject.put rejects, such as NaN or infinite doubles, are skipped instead
        // of failing the event. For example, params {"count": 3} with key "home" yield text
        // holding count 3 and recordKey "home".
        for (String redKey : params.keySet()) {
            try {
                object.put(redKey, params.get(redKey));
            } catch (JSONException e) {
                //ignore
            }
        }
        trackPlainText(name, object.toString());

    }

    /**
     * Only the event name is validated and sanitized; the JSON text is sent unchanged.
     */
    private static void trackPlainText(String name, String text) throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        checkEventName(name);
        name = sanitizeName(name);
        api.trackPlainTextEvent(name, text);
    }

    /**
     * 记录网络请求耗时情况
     *
     * @param url        请求的url
     * @param startTime  请求开始的时间，单位毫秒
     * @param totalTime  请求总耗时，单位毫秒
     * @param statusCode 返回的HTTP status code
     */
    public static void trackHttpTiming(String url, long startTime, long totalTime, int statusCode)
            throws StatsException {
        trackHttpEvent(new HttpEvent(url, startTime, totalTime, statusCode));
    }

    /**
     * 记录网络请求异常发生时的情况
     *
     * @param url       请求的url
     * @param startTime 请求开始的时间，单位毫秒
     * @param exception Throwable的类名
     */
    public static void trackHttpResult(String url, long startTime, String exception)
            throws StatsException {
        trackHttpEvent(new HttpEvent(url, startTime, exception));
    }

    /**
     * Shared by both HTTP records; it only checks that initialize has run.
     */
    private static void trackHttpEvent(HttpEvent event) throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        api.trackHttpEvent(event);
    }

    /**
     * 记录网络请求的表现情况
     *
     * @param flag             标识请求
     * @param statusCode       返回的HTTP status code
     * @param exception        Throwable的类名
     * @param requestStartTime 请求开始的时间，单位毫秒
     */
    public static void trackNetAvailable(String flag, int statusCode, String exception, long requestStartTime)
            throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        // The ignore check runs after the init check, so even an ignored exception throws when
        // uninitialized.
        if (isIgnoredException(exception)) {
            return;
        }
        // resultType is 0 for any 2xx status and 1 otherwise: 204 gives 0, while 304, 500 or a
        // status of 0 give 1. The retry count is always 0.
        int resultType;
        if (statusCode >= 200 && statusCode < 300) {
            resultType = 0;
        } else {
            resultType = 1;
        }
        NetAvailableEvent.Builder builder = new NetAvailableEvent.Builder().flag(flag).responseCode(statusCode)
                .resultType(resultType).requestStartTime(requestStartTime).retryCount(0);
        // An empty exception name is left off the event instead of being sent blank.
        if (!TextUtils.isEmpty(exception)) {
            builder.exception(exception);
        }
        api.trackNetAvailableEvent(builder.build());
    }

    /**
     * 过滤掉经常出现的、无意义的异常，这些异常不上报。
     */
    private static boolean isIgnoredException(String exception) {
        if (TextUtils.isEmpty(exception)) {
            return false;
        }

        return ignoredExceptions.contains(exception);
    }

    private static void checkEventName(String name) throws StatsException {
        // The name length must be 1~64, and can not start with mistat_ mi_ abtest_
        if (TextUtils.isEmpty(name) || name.length() > MAX_NAME_LENGTH
                || name.startsWith(RESERVED_PREFIX_1) || name.startsWith(RESERVED_PREFIX_2)
                || name.startsWith(RESERVED_PREFIX_3)) {
            throw new StatsException("invalid parameter name:" + name);
        }
    }

    /**
     * Same rule as in MiStatClient: each run of other characters becomes one underscore.
     */
    private static String sanitizeName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }

        // Keep [a-z0-9A-Z_]
        return name.replaceAll("[^a-z0-9A-Z_]+", "_");
    }


    /**
     * 设置debug模式
     */
    public static void setDebugMode(boolean debugEnabled) throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        api.setDebugModeEnabled(debugEnabled);
    }

    /**
     * 设置是否允许访问网络，未初始化时保存设置，初始化时生效
     */
    public static void setNetworkAccessEnabled(boolean enabled) {
        networkEnabled = enabled;
        if (api != null) {
            api.setNetworkAccessEnabled(enabled);
        }
    }

    private static final int MAX_NAME_LENGTH = 64;

    private static final String RESERVED_PREFIX_1 = "mistat_";
    private static final String RESERVED_PREFIX_2 = "mi_";
    private static final String RESERVED_PREFIX_3 = "abtest_";

    private static final String STATS_KEY = "YOUR_MISTAT_APP_ID";

    private static final String STATS_SECRET_KEY = "YOUR_MISTAT_APP_KEY";
}
