/*
 * Singleton that reads and writes app package rows through AppPackageTable's content URIs and
 * keeps them in step with the access history in AccessRecordDao. Lookups try the table first and
 * fall back to the app cache, and saves use update-then-insert. Server settings come either from
 * AppMetaManager's locally valid metadata or from a server fetch for the rest, and only the
 * setting columns of existing rows change. Deleting a package row and recording a launch notify
 * history observers through AppPackageProvider when rows were affected.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.HapAppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.cache.f;
import org.hapjs.model.b;
import org.hapjs.runtime.Runtime;
import org.hapjs.runtime.d;
import org.hapjs.runtime.k;

public class AppPackageManager {
    /**
     * Context taken from the runtime once, in the constructor, and used for every resolver call.
     */
    private Context mContext;

    /**
     * The holder class is initialized only on the first call, so the instance and its context
     * lookup are created lazily and only once.
     */
    public static AppPackageManager getInstance() {
        return InstanceHodler.INSTANCE;
    }

    private AppPackageManager() {
        mContext = Runtime.m().o();
    }

    /**
     * Prefers the stored row. Otherwise, if the cache f reports the package through b(), builds an
     * entry from the cache's app info. Such fallback entries carry no server settings and zero
     * access timestamps, so isHiddenFromSource treats them as visible. Returns null when neither
     * source knows the package.
     */
    public PackageEntry getAppPackage(String packageName) {
        PackageEntry appPackage = queryAppPackage(packageName);
        if (appPackage != null) {
            return appPackage;
        }
        f fm = f.a(mContext);
        if (fm.b(packageName)) {
            b appInfo = fm.a(packageName).g();
            return new PackageEntry.Builder(packageName)
                    .setVersionCode(appInfo.f())
                    .setVersionName(appInfo.e())
                    .setAppName(appInfo.d())
                    .setIconPath(appInfo.h())
                    .setType(HapAppInfoUtils.getPackageName(appInfo))
                    .build();
        }
        return null;
    }

    /**
     * Only the first matching row is parsed, and a null cursor from the resolver gives null.
     */
    private PackageEntry queryAppPackage(String packageName) {
        PackageEntry result = null;
        String selection = AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=?";
        String[] selectionArgs = new String[]{packageName};
        Cursor c = mContext.getContentResolver()
                .query(AppPackageTable.queryUri(mContext), AppPackageTable.PROJECTION, selection,
                        selectionArgs, null);
        if (c == null) {
            return null;
        }
        try {
            if (c.moveToNext()) {
                result = parseCursor(c);
            }
        } finally {
            if (!c.isClosed()) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Deletes the package row and then all of its history rows. Observers are notified only when
     * the package row itself was removed, whatever the history delete returned.
     */
    public int deleteAppPackage(String packageName) {
        int res = 0;
        String selection = AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=?";
        String[] selectionArgs = new String[]{packageName};
        ContentResolver contentResolver = mContext.getContentResolver();
        res = contentResolver
                .delete(AppPackageTable.deleteUri(mContext), selection, selectionArgs);
        AccessRecordDao.deleteAccessRecords(mContext, packageName);
        Log.d("AppPackageManager", "delete app entity " + packageName + ", delete result : " + res);
        if (res > 0) {
            AppPackageProvider.notifyHistoryChanged(mContext);
        }
        return res;
    }

    /**
     * Removes rows of the package whose versionCode differs from the given one, so a row with
     * exactly that version is kept. The count is logged and returned.
     */
    public int deleteOtherVersions(String packageName, int versionCode) {
        int res = 0;
        String selection =
                AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=? AND "
                        + AppPackageTable.COLUMN_VERSION_CODE + "!=?";
        String[] selectionArgs = new String[]{packageName, String.valueOf(versionCode)};
        ContentResolver contentResolver = mContext.getContentResolver();
        res = contentResolver
                .delete(AppPackageTable.deleteUri(mContext), selection, selectionArgs);
        Log.d("AppPackageManager", "delete app entity " + packageName + ", delete result : " + res);
        return res;
    }

    /**
     * Reads every row and parses each through parseCursor, which also runs one history query per
     * row. A null cursor yields an empty list.
     */
    public List<PackageEntry> getAllAppPackages() {
        Cursor c = mContext.getContentResolver()
                .query(AppPackageTable.queryUri(mContext), AppPackageTable.PROJECTION, null, null,
                        null);
        List<PackageEntry> entries = new ArrayList<>();
        if (c == null) {
            return entries;
        }
        try {
            if (c.moveToFirst()) {
                do {
                    PackageEntry entry = parseCursor(c);
                    entries.add(entry);
                } while (c.moveToNext());
            }
        } finally {
            if (!c.isClosed()) {
                c.close();
            }
        }
        return entries;
    }

    /**
     * Updates the row with this package name and inserts only when no row matched. The server
     * setting column is written only when settings exist, so an update without settings keeps the
     * stored JSON. Access timestamps are not among the values and are not written here. A null
     * info does nothing.
     */
    public void saveAppPackage(PackageEntry info) {
        if (info != null) {
            String packageName = info.getPackageName();
            ContentValues contentValues = new ContentValues();
            contentValues.put(AppPackageTable.COLUMN_APP_PACKAGE_NAME, packageName);
            contentValues.put(AppPackageTable.COLUMN_VERSION_CODE, info.getVersionCode());
            contentValues.put(AppPackageTable.COLUMN_VERSION_NAME, info.getVersionName());
            contentValues.put(AppPackageTable.COLUMN_APP_NAME, info.getAppName());
            contentValues.put(AppPackageTable.COLUMN_ICON_PATH, info.getIconPath());
            contentValues.put(AppPackageTable.COLUMN_SERVER_SETTING_LAST_MODIFY,
                    info.getServerSettingLastModify());
            contentValues.put(AppPackageTable.COLUMN_TYPE, info.getType());
            ServerSettings settings = info.getServerSetting();
            if (settings != null) {
                contentValues.put(AppPackageTable.COLUMN_SERVER_SETTING,
                        settings.toJson().toString());
            }
            int res =
                    mContext.getContentResolver().update(AppPackageTable.updateUri(mContext),
                            contentValues,
                            AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=?",
                            new String[]{packageName});
            if (res == 0) {
                Log.d("AppPackageManager", "insert result : "
                        + mContext.getContentResolver()
                                .insert(AppPackageTable.insertUri(mContext), contentValues));
            }
            Log.d("AppPackageManager", "Save app entity for " + packageName + ", info:" + info);
        }
    }

    /**
     * Packages with locally valid metadata are updated at once, and the rest are gathered and
     * fetched in a single call. If that call throws, the failure is logged and rows already
     * updated in the loop keep their new settings.
     */
    public void updateAllServerSettings() {
        List<PackageEntry> entries = getAllAppPackages();
        List<String> needQueryPackages = new ArrayList<>();
        for (PackageEntry entry : entries) {
            String packageName = entry.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                continue;
            }
            // A null result means no usable local metadata, so the package joins the batch fetched
            // after the loop.
            AppMetaItem meta = AppMetaManager.getInstance().getValidAppMeta(packageName);
            if (meta != null) {
                updateServerSettingColumns(meta);
            } else {
                needQueryPackages.add(packageName);
            }
        }
        try {
            List<AppMetaItem> items =
                    AppMetaManager.getInstance().fetchAppMetaList(needQueryPackages);
            for (AppMetaItem item : items) {
                updateServerSettingColumns(item);
            }
        } catch (AppInfoException e) {
            Log.e("AppPackageManager", "fail to updateAllServerSetting", e);
        }
    }

    /**
     * Writes only the setting JSON and its last-modify time onto an existing row. A null item or
     * null settings change nothing, and a package without a row is not inserted.
     */
    private void updateServerSettingColumns(AppMetaItem item) {
        if (item == null) {
            return;
        }
        ServerSettings settings = item.getServerSetting();
        if (settings != null) {
            ContentValues values = new ContentValues();
            values.put(AppPackageTable.COLUMN_SERVER_SETTING, settings.toJson().toString());
            values.put(AppPackageTable.COLUMN_SERVER_SETTING_LAST_MODIFY,
                    item.getServerSettingLastModify());
            ContentResolver cr = mContext.getContentResolver();
            int res =
                    cr.update(AppPackageTable.updateUri(mContext),
                            values,
                            AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=?",
                            new String[]{item.getPackageName()});
            Log.d("AppPackageManager",
                    "setServerSetting(" + item.getPackageName() + ") affected rows " + res);
        }
    }

    /**
     * Fetches fresh metadata for one package. A failure leaves item null, which
     * updateServerSettingColumns ignores.
     */
    public void refreshServerSetting(String packageName) {
        AppMetaItem item = null;
        try {
            item = AppMetaManager.getInstance().getAppMeta(packageName);
        } catch (AppInfoException e) {
            Log.e("AppPackageManager", "fail to update server setting", e);
        }
        updateServerSettingColumns(item);
    }

    /**
     * record a package is lauched.
     *
     * @param analyticsParams where start this package
     */
    public void recordAccess(String packageName, long accessTS, org.hapjs.k.c analyticsParams) {
        // History observers are notified only when the insert reported at least one row.
        int res = AccessRecordDao.recordAccess(mContext, packageName, accessTS, analyticsParams);
        if (res > 0) {
            AppPackageProvider.notifyHistoryChanged(mContext);
        }
    }

    /**
     * Reads columns by position, so it depends on the order of AppPackageTable.PROJECTION. It
     * reads indexes 0 and 2 through 7, skips 1, 8 and 9, then reads 10 and 11. Adding or
     * reordering a projection column without changing this method shifts every later read. The
     * last access time comes from the history table rather than column 1. The app name is passed
     * through k.a().a(...) together with d.a().b() before use.
     */
    private PackageEntry parseCursor(Cursor c) {
        int index = 0;
        String packageName = c.getString(index++);
        index++; // skip a field lastAccessTS
        int versionCode = c.getInt(index++);
        String versionName = c.getString(index++);
        String appName = c.getString(index++);
        String iconPath = c.getString(index++);
        long lastAccessTs = AccessRecordDao.getLastAccessTs(mContext, packageName);
        long settingLastModifyMillis = c.getLong(index++);
        String settingStr = c.getString(index++);
        index++; // skip a field history_deleted
        index++; // skip a field source_entry
        long cardLastAccessTs = c.getLong(index++);
        String type = c.getString(index++);
        appName = k.a().a(packageName, d.a().b(), appName);
        PackageEntry appEntry = new PackageEntry.Builder(packageName)
                .setVersionCode(versionCode)
                .setVersionName(versionName)
                .setAppName(appName)
                .setIconPath(iconPath)
                .setServerSettingLastModify(settingLastModifyMillis)
                .setServerSetting(ServerSettings.fromJson(settingStr))
                .setLastAccessTs(lastAccessTs)
                .setCardLastAccessTs(cardLastAccessTs)
                .setType(type)
                .build();
        return appEntry;
    }

    private static class InstanceHodler {
        static final AppPackageManager INSTANCE = new AppPackageManager();
    }
}
