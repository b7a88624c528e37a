/*
 * Adds extra data to the download request the base hapjs Request feature builds. After the base
 * request exists, a blocking HTTP GET reads the file size from the response. If the downloads
 * provider declares support_custom_notification_icon, a JSON extra holding an icon file URI and
 * the package is also attached. Both additions go through reflection on DownloadManager.Request
 * and are logged and skipped on failure. The icon is copied into the external cache, and its URI
 * is kept in cachedIconUri for later calls.
 */
package com.miui.hybrid.features.miui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Response;

import org.hapjs.bridge.c_2;
import org.hapjs.common.utils.i;
import org.hapjs.common.utils.m;
import org.json.JSONException;
import org.json.JSONObject;

public class Request extends org.hapjs.features.Request {
    /**
     * Last URI returned by getCachedIconUri. It is reused while its file exists, and set to null
     * when no icon file could be produced.
     */
    private Uri cachedIconUri;

    @Override
    protected DownloadManager.Request a(
            c_2 request, Uri uri, Uri filename, JSONObject headers, String method)
            throws JSONException {
        DownloadManager.Request downloadRequest =
                super.a(request, uri, filename, headers, method);
        Context context = request.a();
        String pkg = request.b();

        // execute() runs synchronously on the calling thread. Any failure, such as no network, is
        // ignored and the download goes ahead without a size. contentLength() is -1 when the
        // server sends no length.
        try {
            okhttp3.Request okRequest =
                    new okhttp3.Request.Builder().url(uri.toString()).build();
            Response response = org.hapjs.common.net.e.a().b().newCall(okRequest).execute();
            if (response.isSuccessful()) {
                setFileSize(downloadRequest, response.body().contentLength());
                response.body().close();
            }
        } catch (Exception ignore) {
        }

        // Add icon path and subPackage into the download's notification extra.
        if (supportsCustomNotificationIcon(context)) {
            try {
                setNotificationExtras(
                        downloadRequest,
                        pkg,
                        getCachedIconUri(context, pkg, org.hapjs.cache.f.a(context).a(pkg).i()));
            } catch (Exception e) {
                Log.e("Request", "getMethod:", e);
            }
        }
        return downloadRequest;
    }

    /**
     * Reads the downloads provider package's meta-data. A missing package, no meta-data or an
     * absent key all give false.
     */
    private boolean supportsCustomNotificationIcon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo ai =
                    packageManager.getApplicationInfo(
                            "com.android.providers.downloads", PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                return ai.metaData.getBoolean("support_custom_notification_icon");
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return false;
    }

    private void setFileSize(DownloadManager.Request request, long fileSize) {
        try {
            Method method =
                    request.getClass().getMethod("setFileSize", new Class[]{Long.TYPE});
            method.setAccessible(true);
            method.invoke(request, new Object[]{Long.valueOf(fileSize)});
        } catch (Exception e) {
            Log.e("Request", "setFileSize: ", e);
        }
    }

    private void setNotificationExtras(DownloadManager.Request request, String pkg, String iconUri) {
        try {
            Method method = request.getClass().getMethod("setExtra2", new Class[]{String.class});
            if (method != null) {
                method.setAccessible(true);
                JSONObject extra = new JSONObject();
                extra.put("notificationIconUrl", iconUri);
                extra.put("subPackage", pkg);
                method.invoke(request, extra.toString());
            }
        } catch (Exception e) {
            Log.e("Request", "getMethod:", e);
        }
    }

    /**
     * The cache name is built from the source file's modification time and size, so a changed
     * source icon gets a new file. For example, lastModified 5000 and length 2048 for pkg give
     * app_icon_5000_2048.jpg in the external cache's pkg folder. A missing source file reports 0
     * for both, giving app_icon_0_0.jpg.
     */
    private String getCachedIconUri(Context context, String pkg, Uri iconUri) {
        if (cachedIconUri != null && new File(cachedIconUri.getPath()).exists()) {
            return cachedIconUri.toString();
        }
        if (iconUri == null) {
            return null;
        }
        File appIcons = new File(iconUri.getPath());
        long iconLastModified = appIcons.lastModified();
        long length = appIcons.length();
        File parent = new File(context.getExternalCacheDir(), pkg);
        File localIcon =
                new File(parent, "app_icon_" + iconLastModified + "_" + length + ".jpg");
        // The icon is written only when it is not yet cached and i.b(parent) returns true. It is
        // saved as JPEG at quality 100. A write error deletes the file, and the stream is closed in
        // every case.
        if (!localIcon.exists() && i.b(parent)) {
            Bitmap iconBitmap = m.b(context, iconUri);
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(localIcon));
                if (!iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                    throw new IOException("compress failed");
                }
                bos.flush();
            } catch (IOException e) {
                Log.e("Request", "getCachedIconUri:", e);
                localIcon.delete();
            } finally {
                i.a(bos);
            }
        }
        // When the write failed or i.b(parent) returned false, no file exists. Null is then
        // stored, and the next call tries again instead of reusing an old value.
        Uri result = localIcon.exists() ? Uri.fromFile(localIcon) : null;
        cachedIconUri = result;
        return cachedIconUri != null ? cachedIconUri.toString() : null;
    }
}
