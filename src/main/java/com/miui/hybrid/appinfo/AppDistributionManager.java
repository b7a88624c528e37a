/*
 * Keeps the local package and metadata records in step with install events, and decides which apps
 * to fetch again. registerCacheListener passes a listener whose four callbacks forward to handlers
 * that report statistics and then save or delete records. needsUpdate compares the installed
 * version with cached server metadata. getPackagesToInstall applies it to apps that have shortcuts
 * or recent use. Downloads are queued through requestInstall unless the network is metered or the
 * app is running.
 */
package com.miui.hybrid.appinfo;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.shortcut.ShortcutItem;
import com.miui.hybrid.shortcut.ShortcutReader;
import com.miui.hybrid.network.NetworkUtils;
import com.miui.hybrid.message.ServerStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hapjs.cache.x;

public class AppDistributionManager {

    private static class InstanceHolder {
        static final AppDistributionManager INSTANCE = new AppDistributionManager();
    }

    public static AppDistributionManager getInstance() {
        return AppDistributionManager.InstanceHolder.INSTANCE;
    }

    private Context context;

    private AppDistributionManager() {
        context = org.hapjs.runtime.Runtime.m().o();
    }

    /**
     * The overloads are told apart by their arguments: a(pkg, info) is install, b(pkg, info) is
     * upgrade, a(pkg) is removal with reason CacheClear, and a(pkg, subInfo, version) is
     * subpackage install. The handlers below run only after this registration.
     */
    public void registerCacheListener() {
        org.hapjs.cache.f.a(context).a(new x() {
            @Override
            public void a(String packageName, org.hapjs.model.b appInfo) {
                onAppInstalled(packageName, appInfo);
            }

            @Override
            public void b(String packageName, org.hapjs.model.b appInfo) {
                onAppUpgraded(packageName, appInfo);
            }

            @Override
            public void a(String packageName) {
                onAppRemoved(packageName, "CacheClear");
            }

            @Override
            public void a(String packageName, org.hapjs.model.o subPackageInfo, int versionCode) {
                onSubpackageInstalled(packageName, subPackageInfo, versionCode);
            }
        });
    }

    /**
     * Installed with no cached metadata gives false. Fresh metadata in state NO_ANY_PACKAGE,
     * NO_AVAILABLE_PACKAGE or OFFLINE gives false. Other fresh metadata gives true when nothing is
     * installed, or when the installed version is below the metadata version or below
     * org.hapjs.m.g.a().a(packageName). Missing or expired metadata gives true: e.g. installed 3
     * with expired metadata gives true.
     */
    public boolean needsUpdate(String packageName) {
        AppMetaItem appMeta = AppMetaManager.getInstance().queryAppMetaFromCache(packageName);
        PackageEntry entry = AppPackageManager.getInstance().getAppPackage(packageName);

        if (entry != null && appMeta == null) {
            return false;
        }
        if (appMeta != null && !AppMetaManager.getInstance().isExpired(appMeta)) {
            ServerStatus state = ServerStatus.fromValue(appMeta.getState());
            if (state == ServerStatus.NO_ANY_PACKAGE
                    || state == ServerStatus.NO_AVAILABLE_PACKAGE
                    || state == ServerStatus.OFFLINE) {
                return false;
            }
            int latestVerCode = appMeta.getAppVersionCode();
            return entry == null || entry.getVersionCode() < latestVerCode
                    || entry.getVersionCode() < org.hapjs.m.g.a().a(packageName);
        }
        return true;
    }

    public boolean isSubpackageInstallNeeded(String packageName,
                                             String subpackageName) {
        // An update of the base package is enough to require install, even when the subpackage is
        // already present.
        return needsUpdate(packageName) || !isSubpackageInstalled(packageName, subpackageName);
    }

    public boolean isSubpackageInstalled(String packageName, String subpackageName) {
        PackageEntry packageEntry = AppPackageManager.getInstance().getAppPackage(packageName);
        if (packageEntry != null) {
            // Checks the subpackages installed at the version recorded for the package. With no
            // package record the answer is false.
            List<String> installedPackages = org.hapjs.distribution.f.b(
                    context, packageName, packageEntry.getVersionCode());
            if (installedPackages != null && installedPackages.contains(subpackageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never returns null. On an AppInfoException it logs and returns the list as built so far.
     */
    public List<org.hapjs.model.o> getUninstalledSubpackages(String packageName) {
        List<org.hapjs.model.o> infoList = new ArrayList<>();
        try {
            AppMetaItem appMeta = AppMetaManager.getInstance().getAppMeta(packageName);
            if (appMeta != null) {
                List<org.hapjs.model.o> subpackages = appMeta.getSubpackageInfos();
                if (subpackages != null && !subpackages.isEmpty()) {
                    // Uses the metadata's version, not the installed one. Every listed subpackage
                    // counts as missing when none are installed at that version.
                    List<String> installed = org.hapjs.distribution.f.b(context, packageName, appMeta.getAppVersionCode());
                    if (installed == null || installed.isEmpty()) {
                        infoList.addAll(subpackages);
                    } else {
                        for (org.hapjs.model.o info : subpackages) {
                            if (!installed.contains(info.b())) {
                                infoList.add(info);
                            }
                        }
                    }
                }
            }
        } catch (AppInfoException e) {
            Log.e("AppDistributionManager", "Fail to getAppMetaItem", e);
        }
        return infoList;
    }

    /**
     * Candidates are shortcut app IDs plus packages whose app or card was last opened within the
     * cutoff. The set drops duplicates. Only candidates that need an update and for which
     * requestInstall queued a download are returned.
     */
    public Set<String> getPackagesToInstall() {
        Set<String> packagesToCheck = new HashSet<>();
        List<ShortcutItem> shortcutItems = ShortcutReader.getAllShortcuts(context);
        if (shortcutItems != null) {
            for (ShortcutItem item : shortcutItems) {
                packagesToCheck.add(item.appId);
            }
        }
        List<PackageEntry> packageEntryList = AppPackageManager.getInstance().getAllAppPackages();
        // Cutoff three days back: 72 × 3600 × 1000 = 259,200,000 ms before now.
        long expiresIn3Days = System.currentTimeMillis() - 72 * 3600 * 1000L;
        for (PackageEntry packageEntry : packageEntryList) {
            if (packageEntry.getLastAccessTs() >= expiresIn3Days
                    || packageEntry.getCardLastAccessTs() >= expiresIn3Days) {
                packagesToCheck.add(packageEntry.getPackageName());
            }
        }
        Set<String> packagesToInstall = new HashSet<>();
        for (String packageName : packagesToCheck) {
            // Short-circuit order means the network and running checks only run for candidates
            // that need an update.
            if (needsUpdate(packageName) && requestInstall(context, packageName, "cacheInstall")) {
                packagesToInstall.add(packageName);
                Log.i("AppDistributionManager", "install or update for " + packageName);
            }
        }
        return packagesToInstall;
    }

    /**
     * Returns false without queueing on a metered network or while the app is running. Otherwise
     * it builds analytics params with this app's package name, "other" and the scene, passes the
     * package to org.hapjs.distribution.b.a().a with true, and returns true.
     */
    static boolean requestInstall(Context context, String packageName, String scene) {
        if (NetworkUtils.isMetered(context)) {
            Log.i("AppDistributionManager", "do not download rpks when metered network");
            return false;
        }

        if (isAppRunning(context, packageName)) {
            Log.i("AppDistributionManager", "app is running, pkg=" + packageName);
            return false;
        }

        org.hapjs.k.c analyticsParams = new org.hapjs.k.c();
        analyticsParams.a(context.getPackageName());
        analyticsParams.c("other");
        analyticsParams.b("scene", scene);
        org.hapjs.distribution.b.a().a(packageName, analyticsParams, true);
        return true;
    }

    /**
     * An app counts as running when the state's c flag is set or its d timestamp is within 10
     * seconds of now, in either direction. For example, d 4 s ago counts and 11 s ago does not. No
     * state means not running.
     */
    private static boolean isAppRunning(Context context, String packageName) {
        org.hapjs.f.b.a appState = org.hapjs.f.b.d(context, packageName);
        if (appState == null) {
            return false;
        }

        return appState.c
                || Math.abs(System.currentTimeMillis() - appState.d) < 10 * 1000L;
    }

    /**
     * Reports the install, saves the package record, and then grants permissions with analytics
     * params built for the package.
     */
    private void onAppInstalled(String packageName, org.hapjs.model.b appInfo) {
        if (appInfo == null) {
            Log.e("AppDistributionManager", "expected a non-null appInfo.");
            return;
        }
        int versionCode = appInfo.f();
        Log.i("AppDistributionManager", "handleAppInstalled packageName:" + packageName + "  versionCode:" + versionCode);
        AppStatisticsManager.getInstance().reportInstall(packageName, versionCode);
        saveAppInfo(packageName, appInfo);

        org.hapjs.k.c analyticsParams = org.hapjs.k.c.d(org.hapjs.k.d.a(packageName));
        PermissionGrantHelper.grantPermissions(context, packageName, analyticsParams);
    }

    private void onAppUpgraded(String packageName, org.hapjs.model.b appInfo) {
        if (appInfo == null) {
            Log.e("AppDistributionManager", "Expected a non-null appInfo.");
            return;
        }

        int newVersionCode = appInfo.f();
        PackageEntry entry = AppPackageManager.getInstance().getAppPackage(packageName);
        // -1 marks an upgrade for which no prior record exists.
        int oldVersionCode = entry != null ? entry.getVersionCode() : -1;
        Log.i("AppDistributionManager", "handleAppUpgrade packageName:" + packageName + "  oldVersionCode:" + oldVersionCode + " newVersionCode:" + newVersionCode);
        AppStatisticsManager.getInstance().reportUpgrade(packageName, oldVersionCode, newVersionCode, "PackageUpgrade");
        saveAppInfo(packageName, appInfo);
    }

    /**
     * The version is read before the record is deleted, so the removal report still carries it, or
     * -1 when there is no record. Both the package record and its metadata are removed.
     */
    private void onAppRemoved(String packageName, String reason) {
        AppPackageManager packageManager = AppPackageManager.getInstance();
        PackageEntry entry = packageManager.getAppPackage(packageName);
        int versionCode = (entry != null) ? entry.getVersionCode() : -1;
        Log.i("AppDistributionManager", "handleAppUpgrade packageName:" + packageName + "  versionCode:" + versionCode + " reason:" + reason);
        AppStatisticsManager.getInstance().reportRemoval(packageName, versionCode, reason);
        packageManager.deleteAppPackage(packageName);
        AppMetaManager.getInstance().deleteAppMeta(packageName);
    }

    private void onSubpackageInstalled(String packageName, org.hapjs.model.o item, int versionCode) {
        if (item == null) {
            Log.e("AppDistributionManager", "expected a non-null subpackageInfo.");
            return;
        }
        Log.i("AppDistributionManager",
                "handleSubpackageInstalled packageName:" + packageName + " subpackageName:" + item.b() + ", versionCode=" + versionCode);
        // Only deleteOtherVersions is called with the subpackage's version; nothing else is
        // recorded for the subpackage.
        AppPackageManager.getInstance().deleteOtherVersions(packageName, versionCode);
    }

    /**
     * Copies the version code, version name, app name and icon path from appInfo, and takes the
     * type from HapAppInfoUtils.getPackageName. refreshServerSetting runs after the save.
     */
    private void saveAppInfo(String packageName, org.hapjs.model.b appInfo) {
        PackageEntry entry = new PackageEntry.Builder(packageName)
                .setVersionCode(appInfo.f())
                .setVersionName(appInfo.e())
                .setAppName(appInfo.d())
                .setIconPath(appInfo.h())
                .setType(HapAppInfoUtils.getPackageName(appInfo))
                .build();
        AppPackageManager.getInstance().saveAppPackage(entry);
        AppPackageManager.getInstance().refreshServerSetting(packageName);
    }
}
