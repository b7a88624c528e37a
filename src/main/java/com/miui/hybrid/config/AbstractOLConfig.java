/*
 * Keeps a key-value configuration that is refreshed from a server no more often than a fixed
 * interval and read back through typed getters. Subclasses supply the storage through createStore,
 * which the constructor calls once, and may add form fields in addRequestParams. updateConfig
 * compares the stored "lastFetchTS" with the interval, posts the request, parses a JSON reply
 * holding "code" and "data", and copies every data entry into the store. The timestamp and the
 * server's keys share one store, and the check-and-fetch sequence is synchronized on the instance.
 */
package com.miui.hybrid.config;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.miui.hybrid.net.HttpClient;

public abstract class AbstractOLConfig {
    /**
     * Minimum gap in milliseconds between two fetches; calls to updateConfig that come sooner are
     * ignored.
     */
    private final long fetchInterval;
    private final String configUrl;
    private final ConfigStore store;
    protected Context context;

    public AbstractOLConfig(Context context, long fetchInterval, String configUrl) {
        this.context = context.getApplicationContext();
        this.fetchInterval = fetchInterval;
        this.configUrl = configUrl;
        // createStore runs before the subclass constructor body and field initializers, so an
        // implementation can rely only on the context passed in.
        this.store = createStore(this.context);
    }

    public boolean getBoolean(String key, boolean def) {
        // Every value is stored as a string, so any text other than "true" (any case) reads as
        // false.
        return Boolean.parseBoolean(getStoredValue(key, String.valueOf(def)));
    }

    public String getString(String key, String def) {
        return getStoredValue(key, def);
    }

    public int getInt(String key, int def) {
        // getInt and getLong parse the stored text, so a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(getStoredValue(key, String.valueOf(def)));
    }

    public long getLong(String key, long def) {
        return Long.parseLong(getString(key, String.valueOf(def)));
    }

    private String getStoredValue(String key, String def) {
        return store.getValue(key, def);
    }

    private long getLastFetchTime() {
        // With no recorded fetch the default -1 makes the span now + 1, so the first call fetches
        // for any interval shorter than the current epoch time.
        return Long.parseLong(store.getValue("lastFetchTS", "-1"));
    }

    protected abstract ConfigStore createStore(Context context);

    public void updateConfig() {
        fetchIfStale(fetchInterval);
    }

    private synchronized void fetchIfStale(final long minFetchSpan) {
        final long now = System.currentTimeMillis();
        final long timeSpanSinceLastFetch = now - getLastFetchTime();
        // Example: with a 24-hour interval (86,400,000 ms) and a fetch 2 hours ago, the span is
        // 7,200,000 and the call returns; abs also treats a timestamp in the future, after a clock
        // moved back, as recent.
        if (Math.abs(timeSpanSinceLastFetch) < minFetchSpan) {
            Log.i(
                    "AbstractOLConfig",
                    "Ignore update config, timeSpanSinceLastFetch = "
                            + timeSpanSinceLastFetch
                            + ", minFetchSpan = "
                            + minFetchSpan);
            return;
        }

        // Network access must not run on the main thread, so retry on a worker.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // The Runnable re-enters fetchIfStale, so the interval check runs again when it
            // executes and a fetch finished in between is not repeated.
            org.hapjs.common.a.e.a().a(
                    new Runnable() {
                        @Override
                        public void run() {
                            fetchIfStaleAsync(minFetchSpan);
                        }
                    });
            return;
        }
        try {
            // fetchFromServer returns null on an I/O error or a non-2xx reply, and parseConfig
            // returns null for that or for a non-zero code, so putAll can be handed null and
            // stores must accept it.
            final HashMap<String, String> olConfig = parseConfig(fetchFromServer());
            store.putAll(olConfig);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("AbstractOLConfig", "Pull on line config failed. " + e.getMessage());
        }
    }

    private void fetchIfStaleAsync(long minFetchSpan) {
        fetchIfStale(minFetchSpan);
    }

    private String fetchFromServer() {
        Log.d("AbstractOLConfig", this.getClass().getName() + " is fetching online config.");
        try {
            final HashMap<String, String> params = new HashMap<String, String>();
            addRequestParams(params);
            final String content = HttpClient.post(configUrl, params);
            if (content == null) {
                return null;
            }
            // The timestamp is written only after a body arrives, so a failed request leaves the
            // old value and the next updateConfig tries again at once.
            store.putValue("lastFetchTS", String.valueOf(System.currentTimeMillis()));
            Log.i("AbstractOLConfig", "Fetch on line config ok.");
            return content;
        } catch (IOException e) {
            Log.e("AbstractOLConfig", "Exception happened when fetching on line config failed", e);
        }
        return null;
    }

    protected void addRequestParams(HashMap<String, String> params) {
        // Sends the last_modify_time the server delivered earlier, stored like any other key, or
        // "-1" if there is none; an override that adds fields needs to call super to keep this
        // one.
        params.put(
                "last_modify_time",
                store != null ? store.getValue("last_modify_time", "-1") : "-1");
    }

    private HashMap<String, String> parseConfig(String config) throws JSONException {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        JSONObject response = new JSONObject(config);
        // A reply without "code" gets the sentinel default, which is non-zero and so counts as a
        // failure.
        int code = response.optInt("code", -123547);
        if (code != 0) {
            Log.e(
                    "AbstractOLConfig",
                    "Update on line config failed, reason:"
                            + response.optString("reason", "unkown reason"));
            return null;
        }
        // getJSONObject throws JSONException when "data" is missing or is not an object;
        // fetchIfStale catches and logs it.
        JSONObject data = response.getJSONObject("data");

        HashMap<String, String> newConfig = new HashMap<String, String>();
        if (data != null) {
            Iterator<String> keys = data.keys();
            if (keys.hasNext()) {
                do {
                    String key = keys.next();
                    // getString yields each value in string form, so numbers and booleans are
                    // stored as text for the typed getters.
                    newConfig.put(key, data.getString(key));
                } while (keys.hasNext());
            }
        }
        // A missing last_modify_time is only logged; the entries are still returned and stored.
        if (newConfig.get("last_modify_time") == null) {
            Log.e("AbstractOLConfig", "lastModifyTS NOT found in OLConfig data from server.");
        }
        return newConfig;
    }

    /**
     * String-only storage used by the getters, by the timestamp and by updates; putAll may be
     * given null when a fetch yields nothing.
     */
    public interface ConfigStore {
        String getValue(String key, String defaultVal);

        void putValue(String key, String value);

        void putAll(HashMap<String, String> values);
    }
}
