/*
 * Serves the package "com.miui.quickappCenter" through interface c, and any other package name
 * gets code 307. It has three sources, tried in this order. First is a debug rpk in the external
 * files directory, used only when its certificates match the built-in asset and its version is not
 * below the cached one. Second is server metadata from AppMetaManager, whose version must be at
 * least 259. Third is the rpk bundled in assets at version 259. The version chosen by a(pkg,
 * versionCode) decides whether the stream and install methods read the asset or delegate to
 * AppArchiveManager, whose timing goes to AppStatisticsManager.
 */
package com.miui.hybrid.quickappcenter.distribution;

import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.appinfo.AppArchiveManager;
import com.miui.hybrid.appinfo.AppDistributionManager;
import com.miui.hybrid.appinfo.AppInfoException;
import com.miui.hybrid.appinfo.AppMetaItem;
import com.miui.hybrid.appinfo.AppMetaManager;
import com.miui.hybrid.appinfo.AppPackageManager;
import com.miui.hybrid.appinfo.AppStatisticsManager;
import com.miui.hybrid.appinfo.PackageEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.hapjs.cache.a_2;
import org.hapjs.cache.f;
import org.hapjs.common.utils.i;
import org.hapjs.distribution.c;
import org.hapjs.distribution.h;
import org.hapjs.model.b;
import org.hapjs.model.o;
import org.hapjs.runtime.Runtime;

public class QuickAppDistribution implements c {
    private static final String TAG = "QCDistribution";
    /**
     * The only package this class answers for. Every entry point that takes a package compares
     * against it first.
     */
    private static final String QUICKAPP_CENTER = "com.miui.quickappCenter";
    /**
     * Version of the rpk bundled in assets. It is the lowest server version accepted and the
     * version returned by the built-in fallback.
     */
    private static final int MAIN_CENTER_VERSION_CODE = 259;
    private static final String MAIN_CENTER_APK_NAME = "quickappcenter/com.miui.quickappCenter.259.rpk";

    /**
     * Picks the version to install. For example, server metadata at 300 returns an a_2 with its
     * URL, subpackages and size. Server metadata at 250 is only logged. A request at 259 or lower,
     * with no installed entry above 259, then returns the built-in a_2 at 259. Otherwise this
     * throws the stored failure or a fresh 306.
     */
    @Override
    public org.hapjs.distribution.a_2 a(String pkg, int versionCode) throws org.hapjs.cache.b {
        if (!QUICKAPP_CENTER.equals(pkg)) {
            throw new org.hapjs.cache.b(
                    307, "no rpk for pkg: " + pkg + ", versionCode=" + versionCode);
        }
        // A valid debug rpk overrides everything, and its parsed version becomes the result.
        if (hasValidDebugRpk()) {
            b debugRpkInfo = org.hapjs.cache.a.b.b(debugRpkFile());
            if (debugRpkInfo == null) {
                throw new org.hapjs.cache.b(101, "failed to parse debug rpk");
            }
            return new org.hapjs.distribution.a_2(pkg, debugRpkInfo.f());
        }

        // Keeps a metadata failure so the built-in fallback below can still succeed before the
        // failure is rethrown.
        org.hapjs.cache.b pendingException = null;

        try {
            AppMetaItem appMetaInfo =
                    AppMetaManager.getInstance().getAppMeta(pkg, versionCode, "distribution");
            if (appMetaInfo != null) {
                // This can throw AppInfoException or b. The catch below turns either one into a
                // pending 306.
                AppArchiveManager.getInstance().checkPackageState(appMetaInfo);

                int appVersionCode = appMetaInfo.getAppVersionCode();
                if (appVersionCode >= MAIN_CENTER_VERSION_CODE) {
                    appMetaInfo.getType();
                    String uri = appMetaInfo.getDownloadUrl();
                    List<o> subpackageInfos = appMetaInfo.getSubpackageInfos();
                    List<o> uninstalledSubpackages =
                            AppDistributionManager.getInstance().getUninstalledSubpackages(pkg);
                    org.hapjs.distribution.a_2 rpkInfo =
                            new org.hapjs.distribution.a_2(
                                    pkg,
                                    appVersionCode,
                                    uri,
                                    subpackageInfos,
                                    uninstalledSubpackages,
                                    appMetaInfo.getSize());
                    return rpkInfo;
                } else {
                    Log.i(
                            TAG,
                            "version: "
                                    + appVersionCode
                                    + " is smaller than the built-in one.");
                }
            }
        } catch (AppInfoException | org.hapjs.cache.b e) {
            Log.e(TAG, "Fail to getAppMetaItem", e);
            pendingException = new org.hapjs.cache.b(306, "failed to getAppMetaItem", e);
        }

        // The fallback is used only when the caller asks for 259 or lower. An installed entry
        // above 259 blocks it, so this never returns a version below the one already installed.
        if (versionCode <= MAIN_CENTER_VERSION_CODE) {
            PackageEntry entry = AppPackageManager.getInstance().getAppPackage(pkg);
            if (entry == null || entry.getVersionCode() <= MAIN_CENTER_VERSION_CODE) {
                return new org.hapjs.distribution.a_2(pkg, MAIN_CENTER_VERSION_CODE);
            }
        }

        if (pendingException != null) {
            throw pendingException;
        } else {
            throw new org.hapjs.cache.b(306, "failed to getAppMetaItem");
        }
    }

    /**
     * Reports an update whenever a valid debug rpk is present, whatever the distribution manager
     * says.
     */
    @Override
    public boolean a(String pkg) {
        return hasValidDebugRpk() || AppDistributionManager.getInstance().needsUpdate(pkg);
    }

    @Override
    public boolean a(String pkg, String subpackageName) {
        return AppDistributionManager.getInstance().isSubpackageInstallNeeded(pkg, subpackageName);
    }

    @Override
    public h b(String pkg) {
        return AppMetaManager.getInstance().getPreviewInfo(pkg);
    }

    @Override
    public org.hapjs.distribution.i c(String pkg) {
        PackageEntry entry = AppPackageManager.getInstance().getAppPackage(pkg);
        return entry != null ? entry.getServerSetting() : null;
    }

    /**
     * Opens the package content in this order: the debug rpk file, then the asset for the base
     * package at exactly 259, then the archive stream.
     */
    @Override
    public InputStream a(org.hapjs.distribution.a_2 rpkInfo, String subpackageName) throws org.hapjs.cache.b {
        String pkg = rpkInfo.a();
        int code = rpkInfo.b();
        if (!QUICKAPP_CENTER.equals(pkg)) {
            throw new org.hapjs.cache.b(
                    307,
                    "no rpk for pkg: " + pkg + ", versionCode=" + code + ", subpackageName=" + subpackageName);
        }
        if (hasValidDebugRpk()) {
            try {
                return new FileInputStream(debugRpkFile());
            } catch (IOException e) {
                throw new org.hapjs.cache.b(101, "failed to open debug rpk");
            }
        }
        // The asset holds only the whole base package, so a named subpackage skips it. If opening
        // fails, this is logged and the code falls through to the archive stream.
        if (code == MAIN_CENTER_VERSION_CODE && TextUtils.isEmpty(subpackageName)) {
            try {
                return Runtime.m().o().getAssets().open(MAIN_CENTER_APK_NAME);
            } catch (IOException e) {
                Log.e(TAG, "failed to open rpk from assets", e);
            }
        }
        pkg = rpkInfo.a();
        // Both outcomes are reported with start and end times. The exception's a() code is passed
        // on failure, and the exception is then rethrown unchanged.
        long startTime = System.currentTimeMillis();
        try {
            InputStream ret = com.miui.hybrid.appinfo.AppArchiveManager.getInstance().openArchiveStream(rpkInfo, subpackageName);
            long endTime = System.currentTimeMillis();
            AppStatisticsManager.getInstance().reportDownloadSuccess(pkg, subpackageName, startTime, endTime);
            return ret;

        } catch (org.hapjs.cache.b e) {
            long endTime = System.currentTimeMillis();
            AppStatisticsManager.getInstance().reportDownloadError(pkg, subpackageName, e.a(), startTime, endTime);
            throw e;
        }
    }

    /**
     * Same source order as the stream variant, but it copies to targetPath and returns a code. 0
     * means success, 101 a failed debug copy and 307 another package; otherwise the result of
     * installArchive is returned.
     */
    @Override
    public int a(org.hapjs.distribution.a_2 rpkInfo, String subpackageName, String targetPath) {
        String pkg = rpkInfo.a();
        int code = rpkInfo.b();
        if (!QUICKAPP_CENTER.equals(pkg)) {
            return 307;
        }

        if (hasValidDebugRpk()) {
            int ret = i.a(debugRpkFile(), new File(targetPath)) ? 0 : 101;
            if (ret != 0) {
                Log.e(TAG, "failed to copy debug rpk");
            }
            return ret;
        }

        // A failed asset copy falls through to installArchive instead of returning an error.
        if (code == MAIN_CENTER_VERSION_CODE && TextUtils.isEmpty(subpackageName)) {
            try {
                InputStream is = Runtime.m().o().getAssets().open(MAIN_CENTER_APK_NAME);
                if (i.a(is, new File(targetPath))) {
                    return 0;
                }
                Log.e(TAG, "failed to copy rpk from assets");
            } catch (IOException e) {
                Log.e(TAG, "failed to copy rpk from assets", e);
            }
        }

        long startTime = System.currentTimeMillis();
        int ret = com.miui.hybrid.appinfo.AppArchiveManager.getInstance().installArchive(rpkInfo, subpackageName, new File(targetPath));
        long endTime = System.currentTimeMillis();
        AppStatisticsManager.getInstance().reportDownload(rpkInfo.a(), subpackageName, targetPath, ret, startTime, endTime);
        return ret;
    }

    /**
     * Always refuses with 307, whatever the arguments.
     */
    @Override
    public int b(String pkg, int versionCode) {
        Log.e(TAG, "download not supported");
        return 307;
    }

    /**
     * True only for a regular file at debugRpkFile() that passes two checks. The version check
     * applies when the cached entry reports d() and has a g(). A debug rpk that cannot be parsed,
     * or an older one, is rejected; for example, cached 300 against debug 280 gives false. The
     * certificate check then compares the debug rpk against the built-in asset. Each call copies
     * the asset and parses certificates, and every public entry point above calls this.
     */
    private static boolean hasValidDebugRpk() {
        File file = debugRpkFile();
        if (file.isFile()) {
            a_2 cacheInfo =
                    f.a(Runtime.m().o())
                            .a(QUICKAPP_CENTER);
            if (cacheInfo.d() && cacheInfo.g() != null) {
                int oldVersion = cacheInfo.g().f();
                b debugRpkInfo = org.hapjs.cache.a.b.b(file);
                int debugVersion = debugRpkInfo == null ? -1 : debugRpkInfo.f();
                if (debugRpkInfo == null || oldVersion > debugVersion) {
                    Log.d(
                            TAG,
                            "oldVersion:"
                                    + oldVersion
                                    + " is bigger than debugVersion:"
                                    + debugVersion);
                    return false;
                }
            }
            // Despite its name, this temp file holds a copy of the built-in asset. Its
            // certificates are the reference that the debug file must match.
            File debugCerts = null;
            try {
                debugCerts = File.createTempFile(QUICKAPP_CENTER, ".rpk");
                if (i.a(
                        Runtime.m().o().getAssets()
                                .open(MAIN_CENTER_APK_NAME),
                        debugCerts)) {
                    byte[] debugRpkCerts =
                            org.hapjs.cache.a.b.a(debugCerts);
                    byte[] oldRpkCerts =
                            org.hapjs.cache.a.b.a(file);
                    if (org.hapjs.cache.a.c.a(oldRpkCerts, debugRpkCerts)) {
                        return true;
                    } else {
                        Log.e(TAG, "certs not match");
                    }
                } else {
                    Log.e(TAG, "failed to copy rpk from assets");
                }
            } catch (IOException | org.hapjs.cache.b e) {
                Log.e(TAG, "failed to check debug rpk", e);
            } finally {
                // Deletes the temp asset copy on every path, including the paths that return true
                // or throw.
                if (debugCerts != null) {
                    debugCerts.delete();
                }
            }
        }
        return false;
    }

    /**
     * Fixed location "com.miui.quickappCenter.rpk" at the root of the app's external files
     * directory.
     */
    private static File debugRpkFile() {
        File dir =
                Runtime.m().o().getExternalFilesDir(null);
        return new File(dir, QUICKAPP_CENTER + ".rpk");
    }
}
