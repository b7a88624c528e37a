/*
 * A web view that gives downloads a custom notification icon. When a download request is built,
 * the view first reads the system downloads provider's manifest metadata to see whether custom
 * icons are supported. If they are, it copies the sub package's icon as a JPEG into the external
 * cache. The file URI and sub package name are then passed to the request as JSON through a method
 * found by reflection. The cached icon URI is kept in a field and reused while its file exists.
 * The view also lets media play without a user gesture.
 */
package com.miui.hybrid.widgets.view;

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

import org.hapjs.cache.f;
import org.hapjs.common.utils.i;
import org.hapjs.common.utils.m;
import org.hapjs.widgets.view.c_2;
import org.json.JSONObject;

public class DownloadWebView extends c_2 {
    private Uri iconUri;

    public DownloadWebView(Context context) {
        super(context);
    }

    @Override
    protected void a() {
        super.a();
        // Runs after the base setup, so this value wins over anything the base set.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    protected DownloadManager.Request a(
            Uri sourceUri, String contentDisposition, String mimetype, String filename, String userAgent) {
        DownloadManager.Request request = super.a(sourceUri, contentDisposition, mimetype, filename, userAgent);
        String subPackage = getComponent().getRootComponent().n().b();
        // Any failure inside is only logged, and the request is still returned as the base built
        // it.
        if (isCustomIconSupported(getContext())) {
            try {
                Uri icon = f.a(getContext()).a(subPackage).i();
                setRequestExtra(request, subPackage, cacheIconUrl(getContext(), subPackage, icon));
            } catch (Exception e) {
                Log.e("NestedWebView", "getMethod:", e);
            }
        }
        return request;
    }

    private boolean isCustomIconSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo("com.android.providers.downloads", PackageManager.GET_META_DATA);
            // A missing package, missing metadata or missing key all give false, so no extra is
            // attached.
            if (applicationInfo != null && applicationInfo.metaData != null) {
                return applicationInfo.metaData.getBoolean("support_custom_notification_icon");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    // The download provider reads the notification icon and sub package from the request's hidden extra field.
    private void setRequestExtra(DownloadManager.Request request, String subPackage, String iconUrl) {
        try {
            // Class.getMethod throws when the method does not exist. That lands in the catch and
            // leaves the request without the extra.
            Method setExtra2Method = request.getClass().getMethod("setExtra2", String.class);
            if (setExtra2Method != null) {
                setExtra2Method.setAccessible(true);
                // org.json removes a key when it is put with a null value, so a null iconUrl
                // leaves only "subPackage" in the JSON.
                JSONObject object =
                        new JSONObject().put("notificationIconUrl", iconUrl).put("subPackage", subPackage);
                setExtra2Method.invoke(request, object.toString());
            }
        } catch (Exception e) {
            Log.e("NestedWebView", "getMethod:", e);
        }
    }

    // Copies the app icon into the external cache so the download provider can read it.
    private String cacheIconUrl(Context context, String packageName, Uri icon) {
        // The cached URI is returned as long as its file exists, whatever packageName or icon are
        // passed on this call.
        if (iconUri != null && new File(iconUri.getPath()).exists()) {
            return iconUri.toString();
        }
        if (icon == null) {
            return null;
        }
        File src = new File(icon.getPath());
        long lastModified = src.lastModified();
        long length = src.length();
        File appDir = new File(context.getExternalCacheDir(), packageName);
        // The name changes when the source changes. For example, lastModified 1700000000000 and
        // length 2048 give app_icon_1700000000000_2048.jpg, and a missing source gives
        // app_icon_0_0.jpg because both values read as 0.
        File iconFile = new File(appDir, "app_icon_" + lastModified + "_" + length + ".jpg");
        if (!iconFile.exists() && i.b(appDir)) {
            Bitmap bitmap = m.b(context, icon);
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(iconFile));
                // Quality 100. A failed compress is turned into an IOException so the partial file
                // gets deleted below.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)) {
                    throw new IOException("compress failed");
                }
                bufferedOutputStream.flush();
            } catch (IOException e) {
                Log.e("NestedWebView", "cacheIconUrl:", e);
                iconFile.delete();
            } finally {
                i.a(bufferedOutputStream);
            }
        }
        // If no file exists the field is reset to null, so the next call tries the copy again
        // instead of reusing a stale URI.
        iconUri = iconFile.exists() ? Uri.fromFile(iconFile) : null;
        return iconUri != null ? iconUri.toString() : null;
    }
}
