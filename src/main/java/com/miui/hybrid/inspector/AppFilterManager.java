/*
 * Keeps an in-memory Guava Bloom filter of package names, plus per-package source lists and flags,
 * that is fetched from a remote endpoint and cached across launches. The singleton reads the
 * cached snapshot once, at construction, from shared preferences and from a file in the app's
 * files directory. Callers test packages with isAppInFilter. isValid and checkUpdateAsync schedule
 * checkUpdate, which fetches again when forced or when the last successful fetch is at least three
 * hours away. A fetched response is merged into the same FilterData object, then saved to storage
 * in the entrance process or broadcast from any other process.
 */
package com.miui.hybrid.inspector;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Charsets;
import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnels;
import com.miui.hybrid.ServerException;
import com.miui.hybrid.message.MessageDecoder;
import com.miui.hybrid.message.OnlinePackageFilter;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.net.HttpClient;
import com.miui.hybrid.net.HttpResult;
import com.miui.hybrid.utils.EntranceProcessUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.hapjs.common.executors.TaskExecutor;
import org.hapjs.common.utils.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFilterManager {
    private static final String APP_FILTER_DATA = "file_bloom_filter_data";
    private static final String SPF_NAME = "hybrid_apps_filter";
    private static final String SPF_KEY_APP_COUNT = "app_size";
    private static final String SPF_KEY_REQUEST_TIME = "requestTS";
    private static final String SPF_KEY_IS_ACTIVE = "isActive";
    private static final String SPF_KEY_APP_LIST_SOURCE = "app_sources";
    private static final String SPF_KEY_HAS_APP_DATA = "hasAppData";
    private static final String TAG = "InspectorApp";
    private static final int UPDATE_PERIOD_HOUR = 3;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppFilterManager instance;
    /**
     * Used only by notifyWaiters, which calls notifyAll on it after a refresh that started without
     * app data.
     */
    private final Object lock = new Object();
    private Context context;
    /**
     * Assigned only in the constructor and then changed in place by refreshFilter, so every reader
     * sees the same object.
     */
    private FilterData filterData;

    private AppFilterManager(Context context) {
        this.context = context;
        // 加载数据
        filterData = new FilterData();
        // The constructor does disk I/O on the calling thread, so the first getInstance call pays
        // for reading the preferences and the filter file.
        filterData.loadFromPrefs(context);
    }

    /**
     * Only the context passed to the first call is kept for all later persistence; contexts passed
     * later are ignored.
     */
    public static AppFilterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppFilterManager.class) {
                if (instance == null) {
                    instance = new AppFilterManager(context);
                }
            }
        }
        return instance;
    }

    private void checkUpdateInternal(boolean forceRefresh, String updateReason) {
        checkUpdate(forceRefresh, updateReason);
    }

    /**
     * Runs checkUpdate on a TaskExecutor thread. Because checkUpdate is synchronized, overlapping
     * calls run one after another rather than fetching in parallel.
     */
    public void checkUpdateAsync(boolean forceRefresh, String updateReason) {
        TaskExecutor.getInstance().execute(() -> checkUpdateInternal(forceRefresh, updateReason));
    }

    public synchronized void checkUpdate(boolean forceRefresh, String updateReason) {
        boolean needLoadFromRemote = forceRefresh;
        // requestTime stays 0 until a fetch succeeds, so on a fresh install the delta equals the
        // current epoch time and a refresh always happens.
        long timeDelta = System.currentTimeMillis() - filterData.requestTime;
        if (!forceRefresh) {
            // The period is 3 * 3600 * 1000 = 10,800,000 ms. Math.abs also treats a stored time in
            // the future as stale: if requestTime is 4 hours ahead, the delta is -14,400,000, and
            // its absolute value triggers a refresh.
            if (Math.abs(timeDelta) >= UPDATE_PERIOD_HOUR * 3600 * 1000) {
                needLoadFromRemote = true;
            }
        }
        if (needLoadFromRemote) {
            refreshFilter();
        }
        Log.d(TAG, "checkUpdate for updateReason: " + updateReason + ", needLoadFromRemote:" + needLoadFromRemote);
    }

    public boolean isValid() {
        // Returns the current flag at once; the update scheduled here cannot change this call's
        // result, only the results of later calls.
        checkUpdateAsync(false, "InspectApp.isValid");
        return filterData.hasAppData;
    }

    /**
     * Guava's mightContain gives no false negatives but may give false positives, so true means
     * the package is probably listed. With no filter loaded, every package is reported absent.
     */
    public boolean isAppInFilter(String pkg) {
        if (filterData == null || filterData.bloomFilter == null) {
            return false;
        }
        return filterData.bloomFilter.mightContain(pkg);
    }

    private void refreshFilter() {
        OnlinePackageFilter serverFilter = fetchOnlineFilter();
        try {
            // Read before the response is applied, so the first refresh that starts without data
            // wakes waiters even when the fetch failed and serverFilter is null.
            boolean needNotify = !filterData.hasAppData;
            if (serverFilter != null) {
                filterData.applyOnlineFilter(serverFilter);
                // Runs only after applyOnlineFilter succeeds; if parsing the Bloom filter throws,
                // the catch below skips both storage and notification.
                filterData.persist(context);
            }
            if (needNotify) {
                notifyWaiters();
            }
        } catch (IOException e) {
            Log.e(TAG, "fail to fetchAppList! ", e);
        }
    }

    private OnlinePackageFilter fetchOnlineFilter() {
        try {
            // The request is posted with a null body, and a null result is treated as having no
            // update.
            HttpResult httpResult = HttpClient.postForResult(ApiUrls.redirectQueryV4Url, null);
            if (httpResult == null) {
                return null;
            }
            OnlinePackageFilter filter = new OnlinePackageFilter();

            // parseResponse fills the filter from the HTTP result. An IOException or
            // ServerException from the request or the decoding is logged below and turned into
            // null, so callers see one failure signal.
            MessageDecoder.parseResponse(filter, httpResult);
            return filter;
        } catch (IOException | ServerException e) {
            Log.e(TAG, "fail to queryOnlinePackageFilter", e);
        }
        return null;
    }

    private void notifyWaiters() {
        Log.i(TAG, "notify thread and restart");
        // notifyAll must be called while holding the object's monitor; otherwise Java throws
        // IllegalMonitorStateException.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Holds the cached state. bloomFilter is always rebuilt from bloomFilterBytes and is never
     * stored itself; the other fields go to preferences, the file or a broadcast.
     */
    private static class FilterData {
        private byte[] bloomFilterBytes;
        private BloomFilter<CharSequence> bloomFilter;
        private int appSize;
        /**
         * Maps package names to attributes. Responses are merged into this map, so entries absent
         * from a newer response are kept.
         */
        private Map<String, AppAttributes> appSources;
        private long requestTime = 0;
        private boolean isActive = true;
        private boolean hasAppData = false;

        public FilterData() {
            this.appSources = new HashMap<>();
        }

        private void loadFromPrefs(Context context) {
            // 加载SPF中的数据
            SharedPreferences sp = context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
            appSize = sp.getInt(SPF_KEY_APP_COUNT, 0);
            appSources = parseAppList(sp.getString(SPF_KEY_APP_LIST_SOURCE, ""));
            isActive = sp.getBoolean(SPF_KEY_IS_ACTIVE, true);
            requestTime = sp.getLong(SPF_KEY_REQUEST_TIME, 0);
            // When this key is missing, a non-zero stored app count is taken to mean that data
            // exists.
            hasAppData = sp.getBoolean(SPF_KEY_HAS_APP_DATA, appSize != 0);

            // 加载Filter文件内容，放入内存
            try {
                final File file = new File(context.getFilesDir(), APP_FILTER_DATA);
                if (file.exists()) {
                    // If the file is absent or cannot be read, bloomFilterBytes stays null and
                    // toBloomFilter returns null, which makes isAppInFilter answer false.
                    bloomFilterBytes = FileUtils.readBytes(file);
                }
            } catch (IOException e) {
                Log.e(TAG, "load bloom filter data fail! ", e);
            }
            bloomFilter = toBloomFilter(bloomFilterBytes);
            Log.i(TAG, "App count: " + appSize + ", hasAppData: " + hasAppData);
        }

        private BloomFilter<CharSequence> toBloomFilter(byte[] data) {
            final BloomFilter<CharSequence> bloomFilter;
            if (data == null) {
                Log.i(TAG, "convert nothing: data is null!");
                return null;
            }
            try {
                // The UTF-8 string funnel must match the one the bytes were written with, or
                // lookups would hash differently. Malformed bytes raise an IOException, which
                // yields null.
                bloomFilter = BloomFilter.readFrom(new ByteArrayInputStream(data), Funnels.stringFunnel(Charsets.UTF_8));
            } catch (IOException e) {
                Log.e(TAG, "convert data to bloom filter fail! ", e);
                return null;
            }
            return bloomFilter;
        }

        private void saveToPrefs(Context context) {
            SharedPreferences sp = context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(SPF_KEY_APP_COUNT, appSize);
            editor.putString(SPF_KEY_APP_LIST_SOURCE, serializeAppList(appSources));
            editor.putBoolean(SPF_KEY_IS_ACTIVE, isActive);
            editor.putLong(SPF_KEY_REQUEST_TIME, requestTime);
            editor.putBoolean(SPF_KEY_HAS_APP_DATA, hasAppData);
            // apply() commits the preferences in the background and reports no errors to this
            // code.
            editor.apply();
            final File file = new File(context.getFilesDir(), APP_FILTER_DATA);
            // Uses the same file name that loadFromPrefs reads, so the next process start rebuilds
            // the filter from these bytes.
            FileUtils.writeBytes(bloomFilterBytes, file);
        }

        private void broadcastUpdate(Context context) {
            Intent intent = new Intent("com.miui.hybrid.action.UPDATE_REDIRECTINFO");
            // setPackage limits delivery to receivers inside this app's own package.
            intent.setPackage(context.getPackageName());
            Bundle bundle = new Bundle();
            // The extras use the same keys as the preferences, except the raw filter bytes, which
            // go under app_bloom_filter.
            bundle.putByteArray("app_bloom_filter", bloomFilterBytes);
            bundle.putInt(SPF_KEY_APP_COUNT, appSize);
            bundle.putString(SPF_KEY_APP_LIST_SOURCE, serializeAppList(appSources));
            bundle.putBoolean(SPF_KEY_IS_ACTIVE, isActive);
            bundle.putLong(SPF_KEY_REQUEST_TIME, requestTime);
            bundle.putBoolean(SPF_KEY_HAS_APP_DATA, hasAppData);
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
        }

        private void persist(Context context) {
            // Only the entrance process writes storage; any other process sends the full snapshot
            // as a broadcast and leaves storage untouched.
            if (EntranceProcessUtils.isEntranceProcess(context)) {
                saveToPrefs(context);
            } else {
                broadcastUpdate(context);
            }
        }

        /**
         * 更新远程数据到内存
         */
        private void applyOnlineFilter(final OnlinePackageFilter serverFilter) throws IOException {
            if (serverFilter == null) {
                Log.e(TAG, "fail to deserialize");
                return;
            }
            // The bytes are replaced before parsing, while requestTime and hasAppData are set only
            // after every step succeeds, so a parse failure leaves requestTime unchanged.
            this.bloomFilterBytes = serverFilter.getData();
            this.bloomFilter = BloomFilter.readFrom(new ByteArrayInputStream(bloomFilterBytes), Funnels.stringFunnel(Charsets.UTF_8));
            Map<String, String> sources = serverFilter.getSource();
            if (sources != null && sources.size() > 0) {
                for (Map.Entry<String, String> entry : sources.entrySet()) {
                    // Empty or malformed attribute strings become the shared EMPTY instance
                    // instead of stopping the merge.
                    AppAttributes value = AppAttributes.parse(entry.getValue());
                    appSources.put(entry.getKey(), value);
                }
            }
            if (appSize != serverFilter.getSize()) {
                appSize = serverFilter.getSize();
            }
            if (isActive != serverFilter.isActive()) {
                isActive = serverFilter.isActive();
            }
            // Resetting the timestamp starts a new 3-hour window for checkUpdate.
            this.requestTime = System.currentTimeMillis();
            hasAppData = true;
        }
    }

    /**
     * A null or empty map yields "" rather than "{}", and parseAppList reads "" back as an empty
     * map. An entry whose put fails is left out, and the rest are still written.
     */
    private static String serializeAppList(Map<String, AppAttributes> source) {
        JSONObject jsonObject = new JSONObject();
        String result = "";
        if (source != null && source.size() > 0) {

            Iterator<Map.Entry<String, AppAttributes>> iterator = source.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AppAttributes> entry = iterator.next();
                try {
                    jsonObject.put(entry.getKey(), entry.getValue().toJson());
                } catch (JSONException e) {
                    Log.w(TAG, "Convert app list from map to json failed", e);
                }
            }
            result = jsonObject.toString();
        }
        return result;
    }

    /**
     * Always returns a new mutable map, never null. On a JSON error, the entries parsed before it
     * are kept. Values that are not objects become EMPTY through fromJson(null).
     */
    private static Map<String, AppAttributes> parseAppList(String json) {
        Map<String, AppAttributes> appList = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    appList.put(key, AppAttributes.fromJson(jsonObject.optJSONObject(key)));
                }
            } catch (JSONException e) {
                Log.w(TAG, "Convert app list from json to map failed", e);
            }

        }
        return appList;
    }

    private static class AppAttributes {

        /**
         * Shared placeholder with null sources. Its toJson gives an empty object, which fromJson
         * turns back into EMPTY.
         */
        private static final AppAttributes EMPTY = new AppAttributes();
        private final SourceList sources;

        AppAttributes() {
            this(null);
        }

        AppAttributes(SourceList sources) {
            this.sources = sources;
        }

        /**
         * Empty or malformed input falls back to EMPTY, so callers never get null.
         */
        private static AppAttributes parse(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    return AppAttributes.fromJson(new JSONObject(json));
                } catch (JSONException e) {
                    Log.w(TAG, "Convert AppAttributes of app list from json failed", e);
                }
            }
            return EMPTY;
        }

        /**
         * Only a "sources" object produces a new instance; a null json, or one without that key,
         * returns EMPTY.
         */
        private static AppAttributes fromJson(JSONObject json) {

            SourceList sourceList = null;
            if (json != null) {
                JSONObject sources = json.optJSONObject("sources");
                if (sources != null) {
                    sourceList = SourceList.fromJson(sources);
                }
                if (sourceList != null) {
                    return new AppAttributes(sourceList);
                }
                return EMPTY;
            }
            return EMPTY;
        }

        private JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                if (sources != null) {
                    json.put("sources", sources.toJson());
                }
            } catch (JSONException e) {
                Log.w(TAG, "Convert AppAttributes of app list to json failed", e);
            }
            return json;
        }
    }

    private static class SourceList {

        private boolean isWhiteList;
        /**
         * A set, so duplicate names in the JSON list collapse into one entry.
         */
        private Set<String> packages = new HashSet<String>();

        private static SourceList fromJson(JSONObject json) {
            SourceList sourceList = new SourceList();
            // A missing isWhiteList reads as false, and a missing or empty list leaves the set
            // empty.
            sourceList.isWhiteList = json.optBoolean("isWhiteList");
            JSONArray array = json.optJSONArray("list");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    sourceList.packages.add(array.optString(i));
                }
            }
            return sourceList;
        }

        private JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("isWhiteList", isWhiteList);
                // An empty set writes no "list" key, and fromJson reads that back as an empty set,
                // so the round trip keeps the same content.
                if (packages != null && !packages.isEmpty()) {
                    final Iterator<String> it = packages.iterator();
                    JSONArray array = new JSONArray();
                    while (it.hasNext()) {
                        array.put(it.next());
                    }
                    json.put("list", array);
                }
            } catch (JSONException e) {
                Log.w(TAG, "Convert source of app list to json failed", e);
            }
            return json;
        }
    }
}
