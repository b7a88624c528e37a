/*
 * Reacts to manifest-available events by copying stored data into a newly installed package from
 * the different package its migration info names. The handler filters by event type and non-empty
 * package name. moveStorage then checks, in order: a first install, a mapping that names another
 * package, that old package still installed, the old certificate digest equal to the recorded
 * signature, and the old version code inside the configured range. Only then are key-value storage
 * and the files directory copied. Once the mapped package differs, each outcome is reported
 * through AppStatsReporter.reportMigration with a reason string.
 */
package com.miui.hybrid.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.appinfo.AppInfoException;
import com.miui.hybrid.appinfo.AppMetaItem;
import com.miui.hybrid.appinfo.AppMetaManager;
import com.miui.hybrid.appinfo.MigrationInfo;
import com.miui.hybrid.appinfo.ServerSettings;
import com.miui.hybrid.statistics.AppStatsReporter;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.hapjs.bridge.c_2;
import org.hapjs.cache.a_2;
import org.hapjs.cache.f;
import org.hapjs.common.utils.e;
import org.hapjs.common.utils.i;
import org.hapjs.event.ManifestAvailableEvent;
import org.hapjs.event.c;
import org.hapjs.runtime.HapEngine;

public class ManifestAvailableEventTarget implements c {
    private static final String TAG = "ManifestAvailableEvent";

    @Override
    public void a(org.hapjs.event.a event) {
        // Other event types are ignored; the context for the migration comes from the runtime, not
        // from the event.
        if (event instanceof ManifestAvailableEvent) {
            ManifestAvailableEvent manifestAvailableEvent = (ManifestAvailableEvent) event;
            String packageName = manifestAvailableEvent.b();
            boolean isUpdate = manifestAvailableEvent.c();

            Log.d(TAG, "invoke, pkg=" + packageName + ", isUpdate=" + isUpdate);

            if (!TextUtils.isEmpty(packageName)) {
                moveStorage(org.hapjs.runtime.Runtime.m().o(), packageName, isUpdate);
            }
        }
    }

    private void moveStorage(Context context, String packageName, boolean isUpdate) {
        // Updates skip migration, so data is copied only the first time a package's manifest
        // becomes available.
        if (isUpdate) {
            // 已经安装过了不需要迁移
            return;
        }

        MigrationInfo packageMappingInfo = getPackageMappingInfo(packageName);

        if (packageMappingInfo == null) {
            // 没有配置 PackageMapping 不需要迁移
            return;
        }

        String oldPackageName = packageMappingInfo.getPackageName();
        String oldSign = packageMappingInfo.getSignature();

        // A mapping that names this same package leads to no copy and no report.
        if (!TextUtils.equals(oldPackageName, packageName)) {
            Log.d(TAG, "about to move storage from " + oldPackageName + " to " + packageName);

            // 跟老应用不是同一个包，需要迁移存储
            if (f.a(context).b(oldPackageName)) {
                // 老应用还安装着，从老应用迁移数据

                a_2 oldInfo = f.a(context).a(oldPackageName);
                // 先校验一下证书
                try {
                    // The old package's certificate is read from oldInfo.l(), and its e.a digest
                    // must equal the mapping's signature. A mismatch or a read error ends the
                    // migration with "oldCertNotMatch" or "loadCertFailed".
                    byte[] oldSignBytes = org.hapjs.cache.a.c.a(oldInfo.l());
                    String oldSignSha256 = e.a(oldSignBytes);
                    if (!TextUtils.equals(oldSign, oldSignSha256)) {
                        Log.w(TAG, "old cert not match");
                        AppStatsReporter.reportMigration(packageName, false, false, "oldCertNotMatch");
                        return;
                    }
                } catch (IOException e) {
                    Log.e(TAG, "failed to load exist cert", e);
                    AppStatsReporter.reportMigration(packageName, false, false, "loadCertFailed");
                    return;
                }

                // 判断版本号关系
                long oldVersionCode = oldInfo.g() == null ? -1 : oldInfo.g().f();

                // A missing old version record was turned into -1 above, which always fails the
                // positive check below.
                long minVersion = packageMappingInfo.getMinVersion();
                long maxVersion = packageMappingInfo.getMaxVersion();

                // A bound of zero or less means no limit on that side, and both bounds are
                // inclusive. Example: with min 100 and max 0, version 150 is migrated, while 99
                // reports "versionCodeCheckFailed", as does a version of 0.
                if (oldVersionCode > 0 && (minVersion <= 0 || minVersion <= oldVersionCode)
                        && (maxVersion <= 0 || maxVersion >= oldVersionCode)) {
                    // 复制存储数据
                    c_2 newAppContext =
                            HapEngine.getInstance(packageName).getApplicationContext();
                    c_2 oldAppContext =
                            HapEngine.getInstance(oldPackageName).getApplicationContext();
                    org.hapjs.features.storage.data.a.a newDataManager =
                            org.hapjs.features.storage.data.a.f.a().b(newAppContext);
                    org.hapjs.features.storage.data.a.a oldDataManager =
                            org.hapjs.features.storage.data.a.f.a().b(oldAppContext);
                    Map<String, String> oldPreferences = oldDataManager.a();
                    boolean success = true;
                    // Each old entry is written even after an earlier write fails, because the
                    // write comes first in the && expression; success stays true only if every
                    // write returned true. An empty old store leaves success true.
                    for (Map.Entry<String, String> entry : oldPreferences.entrySet()) {
                        success = newDataManager.a(entry.getKey(), entry.getValue()) && success;
                    }
                    Log.d(TAG, "copy storage result: " + success);

                    // 迁移应用文件目录的内容
                    File oldDir = HapEngine.getInstance(oldPackageName)
                            .getApplicationContext().i();
                    File newDir = HapEngine.getInstance(packageName)
                            .getApplicationContext().i();
                    boolean dirCopySuccess;
                    // A missing old files directory counts as a successful copy.
                    if (oldDir.isDirectory()) {
                        dirCopySuccess = i.a(oldDir, newDir, true);
                    } else {
                        dirCopySuccess = true;
                    }
                    Log.d(TAG, "copy files dir result: " + dirCopySuccess);

                    // Both flags are reported separately, so a partial copy shows which half
                    // failed, under the reason "migrateDataFailed".
                    if (success && dirCopySuccess) {
                        AppStatsReporter.reportMigration(packageName, true, true, "");
                    } else {
                        AppStatsReporter.reportMigration(packageName, success, dirCopySuccess,
                                "migrateDataFailed");
                    }

                    Log.d(TAG, "moved storage from " + oldPackageName + " to " + packageName);

                } else {
                    AppStatsReporter.reportMigration(packageName, false, false,
                            "versionCodeCheckFailed");
                    Log.d(TAG, "version code check failed");
                }
            } else {
                // The old app must still be installed, since its certificate and data are the
                // migration's source.
                AppStatsReporter.reportMigration(packageName, false, false, "oldAppNotInstalled");
                Log.d(TAG, "old app not installed");
            }
        }
    }

    /**
     * Returns null for a failed lookup, missing metadata or missing server settings; all three
     * mean no migration.
     */
    private MigrationInfo getPackageMappingInfo(String packageName) {
        // 查询 PackageMapping
        AppMetaItem appMetaItem = null;
        try {
            appMetaItem = AppMetaManager.getInstance().getAppMeta(packageName);
        } catch (AppInfoException e) {
            Log.e(TAG, "failed to get appMetaItem for " + packageName, e);
            return null;
        }
        if (appMetaItem == null) {
            Log.e(TAG, "failed to get appMetaItem for " + packageName);
            return null;
        }
        ServerSettings serverSettings = appMetaItem.getServerSetting();
        return serverSettings != null ? serverSettings.getMigrationInfo() : null;
    }
}
