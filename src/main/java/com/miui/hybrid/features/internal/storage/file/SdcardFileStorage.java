package com.miui.hybrid.features.internal.storage.file;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import miui.android.support.v4.content.FileProvider;

import org.hapjs.bridge.ag;
import org.hapjs.bridge.d.a.f;
import org.hapjs.bridge.d.a.g;
import org.hapjs.bridge.d.a.h;
import org.hapjs.render.jsruntime.a.l;

class SdcardFileStorage extends org.hapjs.features.storage.file.a {
    private final String tag = "SdcardFileStorage";

    SdcardFileStorage() {

    }

    /**
     * toFile returns null for a non-sdcard uri or for a path that resolves outside the storage
     * root, giving 300. A missing file gives 301. The internal uri is then res.i() on the resource
     * resolver.a(file) returns, and a null resource or null uri also gives 300.
     */
    protected ag sdcardUriToInternalUri(h resolver, String uri) {
        File file = SdcardResource.toFile(uri);
        if (file == null) {
            String message = "cannot resolve uri: " + uri;
            Log.w(tag, message);
            return new ag(300, message);
        }
        if (!file.exists()) {
            String message = "file not found: " + uri;
            Log.w(tag, message);
            return new ag(301, message);
        }
        String internalUri = null;
        g res = resolver.a(file);
        if (res != null) {
            internalUri = res.i();
        }
        if (internalUri == null) {
            String message = "Fail to get internal uri by " + file.getAbsolutePath();
            Log.e(tag, message);
            return new ag(300, message);
        }

        l params = new org.hapjs.render.jsruntime.a.g();
        params.b("uri", internalUri);
        return new ag(params);
    }

    /**
     * The uri must pass f.e(uri) or the result is 202. For a content Uri whose authority is the
     * package name plus ".file" (package "com.example.app" gives "com.example.app.file"),
     * FileProvider maps it to a file. Other authorities go through org.hapjs.common.utils.h.a.
     */
    protected ag tmpUriToSdcardUri(Context context, SdcardResourceResolver resolver, String uri) {
        if (!f.e(uri)) {
            String message = "not tmp uri: " + uri;
            Log.w(tag, message);
            return new ag(202, message);
        }
        String filePath = null;
        g res = resolver.a(uri);
        Uri contentUri = null;
        if (res != null) {
            contentUri = res.g();
        }
        if (contentUri != null) {
            final String HAPJS_FILE_AUTHORITY = context.getPackageName() + ".file";
            if (HAPJS_FILE_AUTHORITY.equals(contentUri.getAuthority())) {
                File file = FileProvider.getFileForUri(context, HAPJS_FILE_AUTHORITY, contentUri);
                if (file != null) {
                    filePath = file.getAbsolutePath();
                }
            } else {
                filePath = org.hapjs.common.utils.h.a(context, contentUri);
            }
        }
        // Reached with an empty path when the resolver returned null, the resource had no content
        // Uri, or neither mapping yielded a path; all of these give 301.
        if (TextUtils.isEmpty(filePath)) {
            String message = "file not found: " + uri;
            Log.w(tag, message);
            return new ag(301, message);
        }

        File file = new File(filePath);
        if (!file.exists()) {
            String message = "file not found: " + uri;
            Log.w(tag, message);
            return new ag(301, message);
        }
        // An existing directory is rejected with 300 rather than 301.
        if (!file.isFile()) {
            String message = "cannot resolve uri: " + uri;
            Log.w(tag, message);
            return new ag(300, message);
        }
        // Null when the file lies outside external storage, so a temporary file held elsewhere
        // ends with 300.
        String sdcardUri = SdcardResource.toSdcardUri(file);
        if (sdcardUri == null) {
            String message = "not sdcard uri. uri: " + uri;
            Log.w(tag, message);
            return new ag(300, message);
        }
        l params = new org.hapjs.render.jsruntime.a.g();
        params.b("uri", sdcardUri);
        return new ag(params);
    }
}
