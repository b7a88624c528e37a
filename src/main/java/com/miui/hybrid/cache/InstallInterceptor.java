/*
 * Decides, per package, whether installing a certificate goes through the default handling in
 * org.hapjs.cache.a.b or through a takeover that overwrites the existing certificate with the new
 * one. It then keeps or reverts that takeover once the install outcome is known. The takeover path
 * and the outcome callbacks share one backup file per package, at the cache directory's
 * "certBackup/<packageName>". So the install step must run before the outcome callback for a
 * rollback to find anything. Errors surface as b exceptions: code 1 for a certificate that doesn't
 * match the mapping, 201 for a certificate that can't be read, and 202 for backup or save
 * failures.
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

import java.io.File;
import java.io.IOException;

import org.hapjs.cache.a.c;
import org.hapjs.cache.a_2;
import org.hapjs.cache.b;
import org.hapjs.cache.f;
import org.hapjs.cache.r;
import org.hapjs.common.utils.e;
import org.hapjs.common.utils.i;

/**
 * Lets a package whose migration info names itself swap its installed certificate for a new one.
 * The old certificate is backed up first so it can be put back if the install fails.
 */
public class InstallInterceptor implements r {
    private static final String TAG = "InstallIntercept";

    @Override
    public void a(Context context, File newCertificateFile, File existedCertificateFile,
                  String packageName) throws b {
        // When this check is true the method returns at once, skipping even the default handling
        // used by every other branch.
        if (org.hapjs.cache.a.b.a(context)) {
            return;
        }

        MigrationInfo packageMappingInfo = getPackageMappingInfo(packageName);
        // A null here covers three cases handled the same way: a failed metadata lookup, missing
        // metadata, and metadata without server settings.
        if (packageMappingInfo == null) {
            // 没有 packageMapping 配置
            org.hapjs.cache.a.b.a(context, newCertificateFile, existedCertificateFile, packageName);
            return;
        }


        // When c.b reports false for the existing certificate file, the branch comment says
        // nothing is installed yet, so there is nothing to take over.
        if (!c.b(existedCertificateFile)) {
            // 还没有安装过，直接安装就行
            org.hapjs.cache.a.b.a(context, newCertificateFile, existedCertificateFile, packageName);
            return;
        }


        String oldPackageName = packageMappingInfo.getPackageName();
        String oldSign = packageMappingInfo.getSignature();

        // The new certificate bytes are read once and reused for the digest, the equality check
        // and the final write.
        byte[] newCertificateBytes = org.hapjs.cache.a.b.a(newCertificateFile);
        String newSign = e.a(newCertificateBytes);

        // Takeover runs only when the mapping names this same package and its recorded signature
        // differs from the new digest. Example: the mapping says package "x" with signature S1,
        // and "x" arrives with digest S2, so takeover runs. A mapping naming "y", or S1 equal to
        // S2, falls through to the default handling at the end.
        if (TextUtils.equals(oldPackageName, packageName) && !TextUtils.equals(oldSign, newSign)) {
            // 对比当前安装的证书跟新的证书
            try {
                byte[] existCertBytes = c.a(existedCertificateFile);
                String existCertSha256 = e.a(existCertBytes);

                // 对比一下新包的证书是否跟已存在的证书一样
                boolean existCertEqualsNew = c.a(existCertBytes,
                        newCertificateBytes);
                // Returning here skips both the backup and the default handling, because the
                // identical certificate is already in place.
                if (existCertEqualsNew) {
                    Log.d(TAG, "existed cert is the same with newCertificateBytes");
                    return;
                }

                // The certificate on disk must be the one the mapping records as the old one;
                // otherwise code 1 aborts before anything on disk changes.
                boolean existCertMatchOldSign = TextUtils.equals(existCertSha256, oldSign);
                if (!existCertMatchOldSign) {
                    Log.d(TAG, "existed cert is not the same with oldSign. " +
                            "existCertSha256=" + existCertSha256 + ", oldSign=" + oldSign);

                    // 已安装的证书跟配置的旧签名不匹配，不允许安装
                    throw new b(1, "existed cert doesnot match old sign in packageMappingInfo!");
                }
            } catch (IOException e) {
                // An I/O error while reading or comparing the existing certificate aborts with
                // code 201, still before any file is touched.
                Log.w(TAG, "verify signature failed", e);
                // 加载文件 比较签名的过程中报错
                throw new b(201, "Load existed package file certificate failed", e);
            }

            // The directory is created only when missing, because mkdirs returns false for a
            // directory that already exists and that would be misread as a failure.
            File backupDir = getBackupDir(context);
            if (!backupDir.isDirectory()) {
                if (!backupDir.mkdirs()) {
                    // 无法创建备份目录
                    throw new b(202, "Create backupDir failed");
                }
            }

            // The backup path depends only on the package name, so a repeated takeover for the
            // same package reuses it; i.a is applied to that path before the copy.
            File backupFile = getBackupFile(context, packageName);
            i.a(backupFile);
            // The backup must exist before the new certificate is written, so that a failed
            // install can restore the old one in the outcome callback below.
            if (!i.a(existedCertificateFile, backupFile)) {
                // 证书备份失败
                throw new b(202, "Back up certificate failed");
            }
            Log.d(TAG, "back up cert for " + packageName);

            // After this write the existing certificate file holds the new bytes and the backup
            // holds the old ones; the return then skips the default handling.
            boolean result = c.a(newCertificateBytes, existedCertificateFile);
            if (!result) {
                // 保存新的证书失败
                throw new b(202, "Save package file certificate failed");
            }
            return;
        }

        // Reached when the mapping names another package or its signature already equals the new
        // digest.
        org.hapjs.cache.a.b.a(context, newCertificateFile, existedCertificateFile, packageName);
    }

    @Override
    public void a(Context context, String packageName, boolean pkgInstalled, boolean success) {
        File backupFile = getBackupFile(context, packageName);
        // A backup file exists only if the takeover path ran for this package. After a successful
        // install the new certificate stays and the backup goes; after a failed one the backup is
        // put back.
        if (!success) {
            // 将备份的证书复原
            if (backupFile.isFile()) {
                // The restore target is oldInfo.l() for this package. The result of the copy is
                // only logged, and the backup gets the single-argument i.a whether or not the copy
                // worked.
                a_2 oldInfo = f.a(context).a(packageName);
                boolean result = i.a(backupFile, oldInfo.l());
                i.a(backupFile);
                Log.d(TAG, "rollback cert for " + packageName + ", result=" + result);
            }
        } else {
            i.a(backupFile);
        }
    }

    @Override
    public void a(Context context, String packageName) {
        // Applies the same single-argument i.a to the backup path as the success branch above,
        // with no restore attempted.
        File backupFile = getBackupFile(context, packageName);
        i.a(backupFile);
    }


    /**
     * Both path helpers rebuild the path on every call, so every method here resolves the same
     * file for a given package.
     */
    private File getBackupFile(Context context, String packageName) {
        return new File(getBackupDir(context), packageName);
    }

    private File getBackupDir(Context context) {
        return new File(context.getCacheDir(), "certBackup");
    }

    /**
     * Returns null rather than throwing, so callers treat lookup errors, missing metadata and
     * missing server settings alike as no mapping.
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
