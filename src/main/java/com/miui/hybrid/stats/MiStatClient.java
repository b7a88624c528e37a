/*
 * Wraps one MiStatApi instance that initialize must set up once before any event is tracked. Both
 * track methods validate the raw category and key, replace each run of disallowed characters with
 * a single underscore, and add the category (plus the value, for calculate events) as fixed
 * parameters. They then copy the caller's params and send the event under the sanitized key.
 * Failures surface as StatsException.
 */
package com.miui.hybrid.stats;

import android.content.Context;
import android.text.TextUtils;

import com.miui.hybrid.config.OnlineConfig;
import com.miui.hybrid.system.DevConfig;
import com.xiaomi.stat.MiStatApi;
import com.xiaomi.stat.MiStatParams;

import java.util.HashMap;
import java.util.Map;

public class MiStatClient {
    private MiStatApi api;

    /**
     * A second call throws. Any exception while creating the api or applying the upload interval
     * (online config "statsUploadInterval", 60 by default) and the debug flag is wrapped in
     * StatsException.
     */
    public void initialize(Context context, String appId) throws StatsException {
        if (api != null) {
            throw new StatsException("already initialized!");
        }
        try {
            api = new MiStatApi(context.getApplicationContext(), STATS_KEY, STATS_SECRET_KEY, appId,
                    false);
            api.setUploadInterval(OnlineConfig.getInstance(context)
                    .getInt("statsUploadInterval", 60));
            setDebugMode(DevConfig.isDebugEnabled());

        } catch (Exception e) {
            throw new StatsException(e);
        }
    }

    /**
     * Checks run on the unsanitized names, so "page.view" passes and is sent as key "page_view". A
     * null params map becomes an empty one, leaving only "hapRecordCategory".
     */
    public void trackCountEvent(String category, String key, Map<String, String> params)
            throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        checkParams(category, key, params);
        category = sanitizeName(category);
        key = sanitizeName(key);
        if (params == null) {
            params = new HashMap<>();
        }
        MiStatParams miStatParams = new MiStatParams();
        miStatParams.putString("hapRecordCategory", category);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            miStatParams.putString(entry.getKey(), entry.getValue());
        }
        api.trackEvent(key, miStatParams);
    }

    /**
     * Same flow as trackCountEvent, with the value put under "hapRecordValue" ahead of the
     * category and the caller's params.
     */
    public void trackCalculateEvent(String category, String key, long value, Map<String, String> params)
            throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        checkParams(category, key, params);
        category = sanitizeName(category);
        key = sanitizeName(key);
        if (params == null) {
            params = new HashMap<>();
        }
        MiStatParams miStatParams = new MiStatParams();
        miStatParams.putLong("hapRecordValue", value);
        miStatParams.putString("hapRecordCategory", category);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            miStatParams.putString(entry.getKey(), entry.getValue());
        }
        api.trackEvent(key, miStatParams);
    }

    /**
     * key is required. An empty category skips the name check. A params map with 31 or more
     * entries is rejected, while 30 is allowed.
     */
    public static void checkParams(String category, String key, Map<String, String> params)
            throws StatsException {
        if (isInvalidName(key)) {
            throw new StatsException("invalid parameter name:" + key);
        }
        if (!TextUtils.isEmpty(category) && isInvalidName(category)) {
            throw new StatsException("invalid parameter name:" + category);
        }
        if (params != null && params.size() > 30) {
            throw new StatsException("The amount of params is over 30");
        }
    }

    private void setDebugMode(boolean enabled) throws StatsException {
        if (api == null) {
            throw new StatsException("Must initialize first");
        }
        api.setDebugModeEnabled(enabled);
    }

    private static boolean isInvalidName(String name) {
        // The name length must be 1~64, and can not start with mistat_ mi_ abtest_
        return TextUtils.isEmpty(name) || name.length() > MAX_NAME_LENGTH
                || name.startsWith(RESERVED_PREFIX_1) || name.startsWith(RESERVED_PREFIX_2)
                || name.startsWith(RESERVED_PREFIX_3);
    }

    /**
     * Each run of characters outside letters, digits and underscore collapses to one underscore,
     * so "a..b-c" becomes "a_b_c". The result is never longer than the input, so the 64-character
     * limit still holds. Null or empty names come back unchanged.
     */
    private static String sanitizeName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }

        // Keep [a-z0-9A-Z_]
        return name.replaceAll("[^a-z0-9A-Z_]+", "_");
    }


    private static final int MAX_NAME_LENGTH = 64;

    private static final String RESERVED_PREFIX_1 = "mistat_";
    private static final String RESERVED_PREFIX_2 = "mi_";
    private static final String RESERVED_PREFIX_3 = "abtest_";

    private static final String STATS_KEY = "YOUR_MISTAT_APP_ID";
    private static final String STATS_SECRET_KEY = "YOUR_MISTAT_APP_KEY";
}
