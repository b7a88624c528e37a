/*
 * Serves app metadata through a local cache stored in a content-provider table, falling back to
 * network queries when the cached row is stale or has the wrong version. getAppMeta reads the
 * cached row and returns it when it is fresh and matches the requested version; otherwise it
 * fetches one record from the server, converts it with toAppMetaItem and saves it with
 * saveAppMetaToCache. updateAllAppMeta refreshes every stale package in one batch request,
 * updateAppMeta refreshes a single cached package, and both notify registered AppMetaListener
 * instances after each save. Freshness rests on three values stored with each row: the fetch
 * timestamp, the allowed duration, and a non-zero appId.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.miui.hybrid.ServerException;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.net.HttpClient;
import com.miui.hybrid.net.HttpResult;
import com.miui.hybrid.codec.Base64Utils;
import com.miui.hybrid.message.AppQueryItem;
import com.miui.hybrid.message.AppQueryResult;
import com.miui.hybrid.message.AppRecord;
import com.miui.hybrid.message.MessageDecoder;
import com.miui.hybrid.message.ServerSettingInfo;
import com.miui.hybrid.message.StateInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppMetaManager {
    private static final String TAG = "AppMetaManager";

    private Context context;

    /**
     * Backed by a ConcurrentHashMap, so notification loops can iterate while other threads add or
     * remove listeners without a ConcurrentModificationException; adding the same listener twice
     * keeps only one entry.
     */
    private Set<AppMetaListener> listeners = Collections
            .newSetFromMap(new ConcurrentHashMap<AppMetaListener, Boolean>());

    /**
     * Invoked on whichever thread ran the update, once per item, and only after that item has been
     * written to the cache.
     */
    public interface AppMetaListener {
        void onAppMetaUpdated(AppMetaItem appMetaItem);
    }

    public static AppMetaManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * runs once, so every caller shares the single instance created then.
     */
    private static class SingletonHolder {
        private static final AppMetaManager INSTANCE = new AppMetaManager();
    }

    /**
     * The Context is captured once here and reused for every content-resolver call and every
     * display-metrics lookup.
     */
    private AppMetaManager() {
        context = org.hapjs.runtime.Runtime.m().o();
    }

    /**
     * A version code of -1 accepts any cached version.
     */
    public AppMetaItem getAppMeta(String packageName) throws AppInfoException {
        return getAppMeta(packageName, -1);
    }

    /**
     * The source "default" never triggers the cache-hit report, which only the value
     * "distribution" does.
     */
    public AppMetaItem getAppMeta(String packageName, int versionCode) throws AppInfoException {
        return getAppMeta(packageName, versionCode, "default");
    }

    public AppMetaItem getAppMeta(String packageName, int versionCode, String source) throws AppInfoException {
        AppMetaItem appMetaItemCache = queryAppMetaFromCache(packageName);

        // When isExpired returns false the cached item cannot be null, so the version comparison
        // is reached only with a real item. Example: cached version 5 with a request for 0 or 5 is
        // a hit; a request for 6 goes to the server.
        if (!isExpired(appMetaItemCache)
                && (versionCode <= 0 || versionCode == appMetaItemCache.getAppVersionCode())) {
            Log.i(TAG, "use app meta info from cache");

            // report meta hit cache
            if ("distribution".equals(source)) {
                AppStatisticsManager.getInstance().reportMetaCacheHit(packageName);
            }
            return appMetaItemCache;
        }

        AppMetaItem appMetaItemServer = fetchAppMetaFromServer(packageName, versionCode);
        // The server item is saved only when nothing was cached or its version is not older.
        // Example: cached 7 and server 6 leaves the cache untouched, yet the method still returns
        // the version 6 item. A null server result is returned as is, and an AppInfoException from
        // the fetch passes straight to the caller.
        if (appMetaItemServer != null
                && (appMetaItemCache == null
                || appMetaItemServer.getAppVersionCode() >= appMetaItemCache.getAppVersionCode())) {
            Log.i(TAG, "use app meta info from server");
            saveAppMetaToCache(appMetaItemServer);
        }
        return appMetaItemServer;
    }

    /**
     * Returns true only when at least one row with this package name was removed.
     */
    public boolean deleteAppMeta(String packageName) {
        int res = context.getContentResolver()
                .delete(AppMetaTable.getDeleteUri(context), "packageName=?", new String[]{packageName});
        Log.d(TAG, "delete app meta " + packageName + ", delete result : " + res);
        return res > 0;
    }

    /**
     * 43200000 ms is the minimum age of the last fetch before a package is queued for a refresh.
     */
    public void updateAllAppMeta() {
        // 12 hours
        updateExpired(43200000L);
    }

    /**
     * Checks every package that AppPackageManager reports and sends all stale ones in a single
     * batch. A package with no cached row keeps lastUpdateTs at -1, so the current time minus -1
     * always reaches the interval and that package is always queued.
     */
    private void updateExpired(long interval) {
        List<String> alreadyUpdate = new ArrayList<>();
        List<String> listToUpdate = new ArrayList<>();
        List<PackageEntry> entryList = AppPackageManager.getInstance().getAllAppPackages();
        for (PackageEntry entry : entryList) {
            String packageName = entry.getPackageName();
            if (!alreadyUpdate.contains(packageName)) {
                long lastUpdateTs = -1;
                AppMetaItem appMetaItem = AppMetaManager.getInstance().queryAppMetaFromCache(packageName);
                if (appMetaItem != null) {
                    lastUpdateTs = appMetaItem.getLastUpdateTs();
                }
                // expired
                if (System.currentTimeMillis() - lastUpdateTs >= interval) {
                    listToUpdate.add(packageName);
                } else {
                    Log.i(TAG, "already update package " + packageName);
                }
            } else {
                Log.i(TAG, "already update package " + packageName + " in topn request");
            }
        }
        batchUpdate(listToUpdate);
    }

    /**
     * fetchAppMetaList either returns the whole list or throws, so on AppInfoException nothing is
     * saved and no listener runs. An empty package list returns an empty result without any
     * network call. Each item is saved before its listeners run, so a listener that reads the
     * cache sees the new row.
     */
    private void batchUpdate(List<String> packageList) {
        try {
            List<AppMetaItem> metaItems = fetchAppMetaList(packageList);
            for (AppMetaItem item : metaItems) {
                saveAppMetaToCache(item);
                for (AppMetaListener listener : listeners) {
                    if (listener != null) {
                        listener.onAppMetaUpdated(item);
                    }
                }
                Log.i(TAG, "update package: " + item.getPackageName() + " success!");
            }
        } catch (AppInfoException e) {
            Log.e(TAG, "batchUpdate fail", e);
        }
    }

    /**
     * Works only for packages that already have a cached row and asks for the latest version (-1).
     * Unlike getAppMeta, it saves the server item without comparing version codes, and every
     * failure is logged and swallowed rather than thrown.
     */
    public void updateAppMeta(final String packageName) {
        AppMetaItem appMetaItem = queryAppMetaFromCache(packageName);
        AppMetaItem appMetaItemServer;

        if (appMetaItem == null) {
            Log.e(TAG, "local app info not found, appMetaInfo is null.");
            return;
        }

        try {
            appMetaItemServer = fetchAppMetaFromServer(packageName, -1);
        } catch (AppInfoException e) {
            Log.e(TAG, "getAppMetaFromServer fail", e);
            return;
        }

        if (null == appMetaItemServer) {
            Log.e(TAG, "update app info failed, getAppMetaFromServer return null.");
            return;
        }

        saveAppMetaToCache(appMetaItemServer);

        for (AppMetaListener listener : listeners) {
            if (listener != null) {
                listener.onAppMetaUpdated(appMetaItemServer);
            }
        }
    }

    /**
     * Goes through getAppMeta, so a fresh cached row avoids the network; returns null when that
     * call throws or yields null.
     */
    public org.hapjs.distribution.h getPreviewInfo(String pkg) {
        try {
            AppMetaItem item = getAppMeta(pkg);
            if (item != null) {
                org.hapjs.distribution.h result = new org.hapjs.distribution.h();
                result.a(item.getPackageName());
                result.b(item.getAppName());
                result.c(item.getIconUrl());
                result.a(item.getType());
                result.b(item.getScreenDirection());
                return result;
            }
        } catch (AppInfoException e) {
            Log.e(TAG, "Fail to getPreviewInfo", e);
        }
        return null;
    }

    /**
     * Never touches the network: returns the cached item only when it exists and is not expired.
     */
    public AppMetaItem getValidAppMeta(String packageName) {
        AppMetaItem res = queryAppMetaFromCache(packageName);
        if (isExpired(res)) {
            return null;
        } else {
            return res;
        }
    }

    /**
     * Returns true for null, for a record older than its allowed duration, or for appId 0.
     * Example: lastUpdateTs 1000 and duration 259200000 are still fresh at time 259201000 (age
     * equals the duration) and expired at 259201001.
     */
    boolean isExpired(AppMetaItem appMetaItem) {
        return (appMetaItem == null || (System.currentTimeMillis() - appMetaItem.getLastUpdateTs())
                > appMetaItem.getCacheExpiredDuration())
                || appMetaItem.getAppId() == 0;
    }

    /**
     * packageName is the table's primary key, so at most one row can match; the loop returns on
     * the first row, and the finally block closes the cursor even if parsing throws.
     */
    AppMetaItem queryAppMetaFromCache(String packageName) {
        Cursor cursor = context.getContentResolver().query(
                AppMetaTable.getQueryUri(context),
                AppMetaTable.COLUMNS,
                "packageName=?",
                new String[]{packageName},
                null);
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                return parseCursor(cursor);
            }
            return null;
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * These indexes are positions in the AppMetaTable.COLUMNS projection, not in the Columns enum
     * order. For example appId is 20 because inAppPurchase sits at 19. A new column has to be
     * appended to COLUMNS and given a matching index here, or every later read shifts.
     */
    private AppMetaItem parseCursor(Cursor cursor) {
        //局部变量，解决下标一一对应问题
        int appIdIndex = 20;
        int packageNameIndex = 0;
        int lastUpdateTsIndex = 1;
        int appNameIndex = 2;
        int appVersionCodeIndex = 3;
        int appVersionNameIndex = 4;
        int iconUrlIndex = 5;
        int descriptionIndex = 6;
        int downloadUrlIndex = 7;
        int sizeIndex = 8;
        int minPlatformVersionCodeIndex = 9;
        int stateIndex = 10;
        int sdkVersionCodeIndex = 11;
        int cacheExpiredDurationIndex = 12;
        int serverSettingLastModifyIndex = 13;
        int serverSettingIndex = 14;
        int subpackageInfoIndex = 15;
        int typeIndex = 16;
        int screenDirectionIndex = 21;
        int publisherIndex = 17;
        int h5UrlIndex = 18;
        int playModelIndex = 22;
        int incomeModelIndex = 23;
        int shouldCacheRpkIndex = 24;
        int gameIdIndex = 25;

        // Don't change the order.
        long appId = cursor.getLong(appIdIndex);
        String packageName = cursor.getString(packageNameIndex);
        long lastUpdateTs = cursor.getLong(lastUpdateTsIndex);
        String appName = cursor.getString(appNameIndex);
        int appVersionCode = cursor.getInt(appVersionCodeIndex);
        String appVersionName = cursor.getString(appVersionNameIndex);
        String iconUrl = cursor.getString(iconUrlIndex);
        String description = cursor.getString(descriptionIndex);
        String downloadUrl = cursor.getString(downloadUrlIndex);
        long size = cursor.getLong(sizeIndex);
        int minPlatformVersionCode = cursor.getInt(minPlatformVersionCodeIndex);
        int state = cursor.getInt(stateIndex);
        int sdkVersionCode = cursor.getInt(sdkVersionCodeIndex);
        long cacheExpiredDuration = cursor.getLong(cacheExpiredDurationIndex);
        long serverSettingLastModify = cursor.getLong(serverSettingLastModifyIndex);
        String serverSetting = cursor.getString(serverSettingIndex);
        String subpackageInfo = cursor.getString(subpackageInfoIndex);
        int type = cursor.getInt(typeIndex);
        int publisher = cursor.getInt(publisherIndex);
        String h5Url = cursor.getString(h5UrlIndex);
        int screenDirection = cursor.getInt(screenDirectionIndex);
        String playModel = cursor.getString(playModelIndex);
        int incomeModel = cursor.getInt(incomeModelIndex);
        // Stored as an integer; any non-zero value maps to true below.
        int shouldCacheRpk = cursor.getInt(shouldCacheRpkIndex);
        String gameId = cursor.getString(gameIdIndex);
        AppMetaItem.Builder builder = new AppMetaItem.Builder(packageName)
                .setAppId(appId)
                .setLastUpdateTs(lastUpdateTs)
                .setAppName(appName)
                .setAppVersionCode(appVersionCode)
                .setAppVersionName(appVersionName)
                .setIconUrl(iconUrl)
                .setDescription(description)
                .setDownloadUrl(downloadUrl)
                .setSize(size)
                .setMinPlatformVersionCode(minPlatformVersionCode)
                .setState(state)
                .setSdkVersionCode(sdkVersionCode)
                .setCacheExpiredDuration(cacheExpiredDuration)
                .setSubpackageInfos(org.hapjs.model.o.a(packageName, subpackageInfo))
                .setType(type)
                .setPublisher(publisher)
                .setH5Url(h5Url)
                .setScreenDirection(screenDirection)
                .setPlayModel(playModel)
                .setIncomeModel(incomeModel)
                .setShouldCacheRpk(shouldCacheRpk == 0 ? false : true)
                .setGameId(gameId);
        // A row with empty settings text leaves both serverSetting and its last-modify time at
        // their defaults, even if a timestamp was stored.
        if (!TextUtils.isEmpty(serverSetting)) {
            builder.setServerSettingLastModify(serverSettingLastModify).setServerSetting(ServerSettings.fromJson(serverSetting));
        }
        return builder.build();
    }
    /**
     * Returns null when either the query item or its record is missing. lastUpdateTs is the
     * conversion time, so freshness counts from when this item was built.
     */
    private AppMetaItem toAppMetaItem(AppQueryItem appQueryItem) {
        if (null == appQueryItem) {
            return null;
        }

        AppRecord record = appQueryItem.getRecord();
        if (null == record) {
            return null;
        }

        // setCacheExpiredDuration is called twice in this chain, and the later 259200000 ms call
        // replaces the record's own duration, so every server item gets three days. Fields absent
        // from the chain, such as minPlatformVersionCode and shouldCacheRpk, keep their defaults
        // of 0 and false.
        AppMetaItem.Builder builder = new AppMetaItem.Builder(record.getPackageName())
                .setAppId(record.appId)
                .setLastUpdateTs(System.currentTimeMillis())
                .setAppVersionCode(record.getVersionCode())
                .setAppName(record.getAppName())
                .setAppVersionName(record.getAppVersionName())
                .setIconUrl(record.getIconUrl())
                .setDescription(record.getDescription())
                .setDownloadUrl(record.getDownloadUrl())
                .setSize(record.getSize())
                .setCacheExpiredDuration(record.getCacheExpiredDuration())
                .setSdkVersionCode(record.getSdkVersionCode())
                // 3 days
                .setCacheExpiredDuration(259200000L)
                .setSubpackageInfos(org.hapjs.model.o.a(record.getPackageName(), record.getSubpackageInfos()))
                .setType(record.type)
                .setPublisher(record.publisher)
                .setH5Url(record.h5Url)
                .setScreenDirection(record.screenDirection)
                .setPlayModel(record.playModel)
                .setGameId(record.gameId)
                .setIncomeModel(record.incomeModel);

        // Without state info the item's state stays 0.
        StateInfo stateInfo = appQueryItem.getStateInfo();
        if (null != stateInfo) {
            builder.setState(stateInfo.getState().getValue());
        }

        // Settings and their last-modify time are taken together, and only when the settings text
        // is non-empty.
        ServerSettingInfo serverSettingInfo = appQueryItem.getServerSettingInfo();
        if (null != serverSettingInfo && !TextUtils.isEmpty(serverSettingInfo.getServerSetting())) {
            builder.setServerSettingLastModify(serverSettingInfo.getLastModify())
                    .setServerSetting(
                            ServerSettings.fromJson(serverSettingInfo.getServerSetting()));
        }

        AppMetaItem item = builder.build();

        return item;
    }

    /**
     * Null items and items with a null or empty package name are ignored. The serverSetting column
     * is put only when settings exist, so an update leaves the previously stored settings text in
     * place when the new item has none.
     */
    private void saveAppMetaToCache(AppMetaItem item) {
        if (null == item) {
            return;
        }
        String packageName = item.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(AppMetaTable.Columns.APP_ID.getName(), item.getAppId());
        values.put(AppMetaTable.Columns.PACKAGE_NAME.getName(), packageName);
        values.put(AppMetaTable.Columns.LAST_UPDATE_TS.getName(), item.getLastUpdateTs());
        values.put(AppMetaTable.Columns.APP_NAME.getName(), item.getAppName());
        values.put(AppMetaTable.Columns.APP_VERSION_CODE.getName(), item.getAppVersionCode());
        values.put(AppMetaTable.Columns.APP_VERSION_NAME.getName(), item.getAppVersionName());
        values.put(AppMetaTable.Columns.ICON_URL.getName(), item.getIconUrl());
        values.put(AppMetaTable.Columns.DESCRIPTION.getName(), item.getDescription());
        values.put(AppMetaTable.Columns.DOWNLOAD_URL.getName(), item.getDownloadUrl());
        values.put(AppMetaTable.Columns.SIZE.getName(), item.getSize());
        values.put(AppMetaTable.Columns.MIN_PLATFORM_VERSION_CODE.getName(), item.getMinPlatformVersionCode());
        values.put(AppMetaTable.Columns.APP_STATE.getName(), item.getState());
        values.put(AppMetaTable.Columns.SDK_VERSION_CODE.getName(), item.getSdkVersionCode());
        values.put(AppMetaTable.Columns.CACHE_EXPIRED_TIME.getName(), item.getCacheExpiredDuration());
        values.put(AppMetaTable.Columns.SERVER_SETTING_LAST_MODIFY.getName(),
                item.getServerSettingLastModify());
        values.put(AppMetaTable.Columns.TYPE.getName(), item.getType());
        values.put(AppMetaTable.Columns.PUBLISHER.getName(), item.getPublisher());
        values.put(AppMetaTable.Columns.H5_URL.getName(), item.getH5Url());
        values.put(AppMetaTable.Columns.PLAY_MODEL.getName(), item.getPlayModel());
        values.put(AppMetaTable.Columns.INCOME_MODEL.getName(), item.getIncomeModel());
        values.put(AppMetaTable.Columns.SCREEN_DIRECTION.getName(), item.getScreenDirection());
        if (item.getServerSetting() != null) {
            values.put(
                    AppMetaTable.Columns.SERVER_SETTING.getName(), item.getServerSetting().toJson().toString());
        }
        values.put(
                AppMetaTable.Columns.SUBPACKAGE_INFO.getName(),
                org.hapjs.model.o.b(item.getSubpackageInfos()).toString());
        values.put(AppMetaTable.Columns.SHOULD_CACHE_RPK.getName(), item.shouldCacheRpk() ? 1 : 0);
        values.put(AppMetaTable.Columns.GAME_ID.getName(), item.getGameId());

        // An update is tried first and an insert only when no row matched, because packageName is
        // the primary key and inserting a name that already exists would fail.
        int updateCount = context.getContentResolver().update(
                AppMetaTable.getUpdateUri(context),
                values,
                "packageName=?",
                new String[]{packageName});
        if (updateCount == 0) {
            context.getContentResolver().insert(AppMetaTable.getInsertUri(context), values);
        }

        Log.i(TAG, "saveAppMetaToCache: " + item.getPackageName() + ", state=" + item.getState());

        Log.d(TAG, "saveAppMetaToCache: " + item);
    }

    /**
     * Returns null when requestAppMeta does, for example when the package name is empty.
     */
    private AppMetaItem fetchAppMetaFromServer(String packageName, int versionCode)
            throws AppInfoException {
        AppQueryItem appQueryItem;

        appQueryItem = requestAppMeta(packageName, versionCode);

        AppMetaItem item = toAppMetaItem(appQueryItem);

        return item;
    }

    /**
     * An empty package name returns null without a network call. When AppPackageManager knows
     * nothing of the package, both the local version and the settings timestamp are sent as -1,
     * next to the version the caller requested.
     */
    private AppQueryItem requestAppMeta(String pkg, int versionCode) throws AppInfoException {
        if (TextUtils.isEmpty(pkg)) {
            Log.e(TAG, "expected a non-null packageName in fetchAppMetaInfo.");
            return null;
        }

        int versionCodeLocal = -1;
        long serverSettingsLastModify = -1;
        PackageEntry entry = AppPackageManager.getInstance().getAppPackage(pkg);
        if (entry != null) {
            versionCodeLocal = entry.getVersionCode();
            serverSettingsLastModify = entry.getServerSettingLastModify();
        }

        return AppQuery.queryServerAppInfo(context, pkg, versionCode, versionCodeLocal, serverSettingsLastModify);
    }

    /**
     * Null responses or null data produce an empty list, and converted items without a package
     * name are dropped, so the result may be shorter than the input list.
     */
    public List<AppMetaItem> fetchAppMetaList(List<String> packageList) throws AppInfoException {
        List<AppMetaItem> result = new ArrayList<>();
        AppQueryResult queryResult = requestBatchAppMeta(packageList);
        if (null == queryResult) {
            return result;
        }

        List<AppQueryItem> appQueryItemList = queryResult.getData();
        if (null == appQueryItemList) {
            return result;
        }

        for (AppQueryItem item : appQueryItemList) {
            AppMetaItem metaItem = toAppMetaItem(item);
            if (metaItem != null && !TextUtils.isEmpty(metaItem.getPackageName())) {
                result.add(metaItem);
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty list so the caller returns an empty result. Each package
     * entry carries its local version and settings timestamp, -1 when unknown, and the whole array
     * is Base64-encoded into one form field together with the screen density and size.
     */
    private AppQueryResult requestBatchAppMeta(List<String> packageList) throws AppInfoException {
        if (null == packageList || packageList.isEmpty()) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (String pkg: packageList) {
            int versionCodeLocal = -1;
            long serverSettingsLastModify = -1;
            PackageEntry entry = AppPackageManager.getInstance().getAppPackage(pkg);
            if (entry != null) {
                versionCodeLocal = entry.getVersionCode();
                serverSettingsLastModify = entry.getServerSettingLastModify();
            }
            JSONObject jsonObject = new JSONObject();
            // A JSONException is logged and only that package is left out of the array; the loop
            // continues with the rest.
            try {
                jsonObject.put("packageName", pkg);
                jsonObject.put("versionCode", versionCodeLocal);
                jsonObject.put("serverSettingsLastModify", serverSettingsLastModify);
                jsonArray.put(jsonObject);
                Log.i(TAG, "prepare to fetchAppMetaInfos: " + pkg + ", version=" + versionCodeLocal);
            } catch (JSONException e) {
                Log.e(TAG, "fail to batch update", e);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        params.put("screen_density", String.valueOf(metrics.density));
        params.put("screen_width", String.valueOf(metrics.widthPixels));
        params.put("screen_height", String.valueOf(metrics.heightPixels));
        params.put("batch_package_info", Base64Utils.encodeToString(jsonArray.toString()));
        HttpResult httpResult;

        try {
            httpResult = HttpClient.postForResult(
                    ApiUrls.batchQueryUrl, params);
        } catch (IOException e) {
            Log.e(TAG, "Batch update appinfo from server failed.", e);
            // Network failure is reported as code 300, while an empty or undecodable response
            // below is reported as 306.
            throw new AppInfoException(300, e);
        }
        if (null == httpResult) {
            String errMsg = "Response data is empty";
            Log.d(TAG, "batch fetch app info success, but server give empty response.");
            throw new AppInfoException(306, errMsg);
        }
        AppQueryResult result = new AppQueryResult();

        try {
            MessageDecoder.parseResponse(result, httpResult);
        } catch (ServerException e) {
            Log.e(TAG, "deSerialize failed.", e);
            throw new AppInfoException(306, e);
        }

        Log.i(TAG, "success to batch update app info for: " + packageList);

        return result;
    }
}
