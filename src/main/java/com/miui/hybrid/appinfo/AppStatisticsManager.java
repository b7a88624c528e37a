/*
 * Forwards app lifecycle and download events to the provider registered under "statistics". Each
 * event is sent as the package, the category "app", an event name and, for most events, a map of
 * string extras. Every report does nothing when no provider was found at construction, and numbers
 * are sent as decimal strings.
 */
package com.miui.hybrid.appinfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.hapjs.runtime.ProviderManager;

public class AppStatisticsManager {
    private static class InstanceHolder {
        static final AppStatisticsManager INSTANCE = new AppStatisticsManager();
    }

    public static AppStatisticsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Looked up once in the constructor and may be null, which every report checks before use.
     */
    private org.hapjs.k.e statisticsProvider;

    private AppStatisticsManager() {
        statisticsProvider = (org.hapjs.k.e) ProviderManager.getDefault().getProvider("statistics");
    }

    /**
     * Sends the download event. fileSize is added only when filePath names an existing file at
     * report time.
     */
    public void reportDownload(String pkg, String subpkg, String filePath, int errorCode, long start, long end) {
        reportEvent(pkg, subpkg, "download", filePath, errorCode, start, end);
    }

    /**
     * A success is the downloadStream event with errorCode 0; failures reuse the same event with
     * their own code.
     */
    public void reportDownloadSuccess(String pkg, String subpkg, long start, long end) {
        reportDownloadStream(pkg, subpkg, 0, start, end);
    }

    public void reportDownloadError(String pkg, String subpkg, int errorCode, long start, long end) {
        reportDownloadStream(pkg, subpkg, errorCode, start, end);
    }

    private void reportDownloadStream(String pkg, String subpkg, int error, long start, long end) {
        if (statisticsProvider == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("errorCode", String.valueOf(error));
        extra.put("downloadStart", String.valueOf(start));
        extra.put("downloadEnd", String.valueOf(end));
        extra.put("subpackageName", subpkg);
        statisticsProvider.a(pkg, "app", "downloadStream", extra);
    }

    public void reportInstall(String pkg, int versionCode) {
        if (statisticsProvider == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("versionCode", String.valueOf(versionCode));
        statisticsProvider.a(pkg, "app", "rpkInstall", extra);
    }

    public void reportUpgrade(String pkg, int oldVersionCode, int newVersionCode, String handler) {
        if (statisticsProvider == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("sourceFrom", handler);
        extra.put("oldVersionCode", String.valueOf(oldVersionCode));
        extra.put("newVersionCode", String.valueOf(newVersionCode));
        statisticsProvider.a(pkg, "app", "rpkUpgrade", extra);
    }

    public void reportRemoval(String pkg, int versionCode, String handler) {
        if (statisticsProvider == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("sourceFrom", handler);
        extra.put("versionCode", String.valueOf(versionCode));
        statisticsProvider.a(pkg, "app", "rpkRemoved", extra);
    }

    public void reportDefaultPermission(String pkg, String handler, String scene) {
        if (statisticsProvider == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("sourceFrom", handler);
        extra.put("scene", scene);
        statisticsProvider.a(pkg, "app", "grantDefaultPermission", extra);
    }

    private void reportEvent(String pkg, String subpkg, String event, String filePath, int errorCode, long start, long end) {
        if (statisticsProvider == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("subpackageName", subpkg);
        extra.put("errorCode", String.valueOf(errorCode));
        extra.put("downloadStart", String.valueOf(start));
        extra.put("downloadEnd", String.valueOf(end));
        // filePath must be non-null, since the File constructor throws on null.
        File file = new File(filePath);
        if (file.exists()) {
            extra.put("fileSize", String.valueOf(file.length()));
        }
        statisticsProvider.a(pkg, "app", event, extra);
    }

    public void reportMetaCacheHit(String pkg) {
        if (statisticsProvider == null) {
            return;
        }
        // The cache-hit events carry no extras and use the three-argument call.
        statisticsProvider.a(pkg, "app", "appMetaCacheHit");
    }

    public void reportArchiveCacheHit(String pkg) {
        if (statisticsProvider == null) {
            return;
        }
        statisticsProvider.a(pkg, "app", "appArchiveCacheHit");
    }
}
