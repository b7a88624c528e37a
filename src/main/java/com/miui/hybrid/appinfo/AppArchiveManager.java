/*
 * Supplies app archive files for a package or one of its subpackages, using a versioned copy in a
 * private cache directory when one exists and otherwise downloading from the URL the metadata
 * gives. installArchive moves the result to a target file chosen by the caller and returns an int
 * error code, while openArchiveStream returns a stream and throws on failure. Cached names are the
 * package, the optional subpackage and the version joined by hyphens. Each lookup for a real
 * version deletes other cached versions under the same prefix. checkPackageState turns server
 * status values into thrown error codes.
 */
package com.miui.hybrid.appinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.net.HttpClient;
import com.miui.hybrid.message.ServerStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AppArchiveManager {

    private static final String TAG = "AppArchiveManager";

    /**
     * The JVM initializes this nested holder class once, on the first getInstance call, so every
     * caller shares one instance.
     */
    private static class InstanceHolder {
        static final AppArchiveManager INSTANCE = new AppArchiveManager();
    }

    public static AppArchiveManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Taken from the runtime at construction and used for both the archive cache directory and the
     * temp-file directory.
     */
    private Context context;

    private AppArchiveManager() {
        context = org.hapjs.runtime.Runtime.m().o();
    }

    /**
     * Returns 0 on success. Otherwise it returns 301 when the metadata has no URL for the
     * subpackage, the a() code of an org.hapjs.cache.b thrown by the download, or 1 when the
     * downloaded file is missing or cannot be moved onto targetFile.
     */
    public int installArchive(org.hapjs.distribution.a_2 appMeta, String subpackageName, File targetFile) {
        int versionCode = appMeta.b();
        String packageName = appMeta.a();
        File archiveFile = null;
        int errorCode = 0;
        File cacheFile = findCachedArchive(packageName, subpackageName, versionCode);
        // A cache hit counts only if the cached file can be renamed onto targetFile; if the rename
        // fails, the archive is downloaded instead. The rename moves the file out of the cache, so
        // the next lookup for this version misses.
        if (cacheFile != null && cacheFile.renameTo(targetFile)) {
            Log.i(TAG, "use cached archive for " + packageName);
            AppStatisticsManager.getInstance().reportArchiveCacheHit(packageName);
        } else {
            String archiveUrl = appMeta.a(subpackageName);
            if (TextUtils.isEmpty(archiveUrl)) {
                errorCode = 301;
            } else {
                try {
                    archiveFile = downloadArchive(packageName, subpackageName, versionCode, archiveUrl);
                } catch (org.hapjs.cache.b exception) {
                    errorCode = exception.a();
                }
                // Checked only when the download threw nothing. The downloaded file still sits in
                // the archive cache and is moved to targetFile here.
                if (errorCode == 0 && (archiveFile == null || !archiveFile.exists() || !archiveFile.renameTo(targetFile))) {
                    Log.e(TAG, "fail to rename rpk file for: " + packageName + " in " + targetFile);
                    errorCode = 1;
                }
            }
        }
        return errorCode;
    }

    /**
     * Unlike installArchive, this leaves the cached file in place and streams it. If opening that
     * file fails, it logs and falls through to a network stream.
     */
    public InputStream openArchiveStream(org.hapjs.distribution.a_2 appMeta, String subpackageName) throws org.hapjs.cache.b {
        int versionCode = appMeta.b();
        String packageName = appMeta.a();

        File cacheFile = findCachedArchive(packageName, subpackageName, versionCode);
        if (cacheFile != null) {
            Log.i(TAG, "use cached archive for package: " + packageName + ", subpackageName: " + subpackageName);
            AppStatisticsManager.getInstance().reportArchiveCacheHit(packageName);
            try {
                return new FileInputStream(cacheFile);
            } catch (FileNotFoundException e) {
                Log.e(TAG, "get cache archive file fail", e);
            }
        }

        String archiveUrl = appMeta.a(subpackageName);
        if (TextUtils.isEmpty(archiveUrl)) {
            throw new org.hapjs.cache.b(301, "no url for package: " + packageName + ", subpackage: " + subpackageName);
        }

        return HttpClient.openDownloadStream(packageName, subpackageName, archiveUrl, "rpk");
    }

    /**
     * Downloads into a temp file in the app cache dir, then renames it to the versioned name in
     * the archive cache, so a partial download never appears under a cache name. Example: package
     * pkg, subpackage sub, version 5 gives a temp file with prefix pkg_sub and suffix .srpk, and
     * the final name pkg-sub-5.
     */
    public File downloadArchive(String packageName, String subpackageName, int versionCode, String url) throws org.hapjs.cache.b {
        File tempFile = null;
        String prefix = TextUtils.isEmpty(subpackageName) ? packageName : packageName + "_" + subpackageName;
        String suffix = TextUtils.isEmpty(subpackageName) ? ".rpk" : ".srpk";
        try {
            tempFile = File.createTempFile(prefix, suffix, context.getCacheDir());
        } catch (IOException e) {
            Log.e(TAG, "downloadArchive fail: can not create temp file for package: "
                    + packageName + ", subpackageName: " + subpackageName, e);
            throw new org.hapjs.cache.b(1, "create temp file fail", e);
        }

        String filePath = getArchiveFileName(packageName, subpackageName, versionCode);
        File rpkFile = new File(getArchiveCacheDir(), filePath);
        try {
            HttpClient.downloadToFile(packageName, subpackageName, url, tempFile, "rpk");
            if (!tempFile.renameTo(rpkFile)) {
                Log.e(TAG, "fail to create rpk file for: packageName: " + packageName + ", subpackageName: " + subpackageName);
                throw new org.hapjs.cache.b(1, "fail to create rpk file");
            }
        } finally {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        return rpkFile;
    }

    /**
     * Any status not listed returns normally. When fromValue yields null, error 306 is thrown.
     */
    public void checkPackageState(AppMetaItem appMetaItem) throws org.hapjs.cache.b {
        ServerStatus status = ServerStatus.fromValue(appMetaItem.getState());
        if (status == null) {
            throw new org.hapjs.cache.b(306, "server error, state is null");
        }
        switch (status) {
            case NO_ANY_PACKAGE:
                throw new org.hapjs.cache.b(307, "no any package");
            case NO_AVAILABLE_PACKAGE:
                throw new org.hapjs.cache.b(111, "no available package");
            case OFFLINE:
                throw new org.hapjs.cache.b(301, "package is offline");
            default:
                return;
        }
    }

    /**
     * Version -1 returns null without touching the directory. Otherwise every other version under
     * the prefix is deleted, so stale versions are pruned on each lookup.
     */
    private File findCachedArchive(String packageName, String subpackageName, int versionCode) {
        if (versionCode == -1) {
            return null;
        }
        File result = null;
        File[] files = getArchiveCacheDir().listFiles();
        if (files != null) {
            String prefix = getCachePrefix(packageName, subpackageName);
            for (File file : files) {
                String fileName = file.getName();
                // Example with an empty subpackage and version 5: the prefix is pkg- and pkg-5 is
                // kept. pkg-3 is deleted because its remainder 3 is all digits. pkg-sub-3 survives
                // because sub-3 is not all digits.
                if (getArchiveFileName(packageName, subpackageName, versionCode).equals(fileName)) {
                    result = file;
                } else if (fileName.startsWith(prefix)
                        && TextUtils.isDigitsOnly(fileName.substring(prefix.length()))) {
                    Log.d(TAG, "delete redundant cache: " + file.getAbsolutePath());
                    file.delete();
                }
            }
        }
        return result;
    }

    private File getArchiveCacheDir() {
        return context.getDir("archive_cache", Context.MODE_PRIVATE);
    }

    /**
     * Builds the cache path without checking that the file exists.
     */
    public File getArchiveFile(String packageName, String subpackageName, int versionCode) {
        return new File(getArchiveCacheDir(), getArchiveFileName(packageName, subpackageName, versionCode));
    }

    private String getArchiveFileName(String packageName, String subpackageName, int versionCode) {
        return getCachePrefix(packageName, subpackageName) + versionCode;
    }

    /**
     * The trailing hyphen ends the prefix, so the version digits follow it directly.
     */
    private String getCachePrefix(String packageName, String subpackageName) {
        if (TextUtils.isEmpty(subpackageName)) {
            return packageName + "-";
        }
        return packageName + "-" + subpackageName + "-";
    }
}
