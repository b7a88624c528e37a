package com.miui.hybrid.features.internal.storage.file;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.hapjs.bridge.d.a.i;

public class SdcardResource extends org.hapjs.bridge.d.a.c {
    /**
     * uri must be non-null, since startsWith is called on it directly.
     */
    static boolean isSdcardUri(String uri) {
        return uri.startsWith("sdcard://");
    }

    static String toSdcardUri(File file) {
        File sdcardPath = Environment.getExternalStorageDirectory();
        if (sdcardPath == null) {
            Log.w("SDCardResource", "failed to get sdcard root");
            return null;
        }
        try {
            String sdcard = sdcardPath.getCanonicalPath();
            String path = file.getCanonicalPath();
            if (path.startsWith(sdcard)) {
                path = path.substring(sdcard.length());
                return "sdcard://" + (path.startsWith("/") ? path.substring(1) : path);
            } else {
                Log.w("SDCardResource", "not sdcard file: " + path);
            }
        } catch (IOException e) {
            Log.e("SDCardResource", "failed to getSdcardUri", e);
        }

        return null;
    }

    static File toFile(String uri) {
        if (!isSdcardUri(uri)) {
            Log.w("SDCardResource", "not sdcard uri: " + uri);
            return null;
        }
        File sdcardPath = Environment.getExternalStorageDirectory();
        if (sdcardPath == null) {
            Log.w("SDCardResource", "failed to get sdcard root");
            return null;
        }
        String relativePath = uri.substring("sdcard://".length());
        File file = new File(sdcardPath, relativePath);
        try {
            String sdcard = sdcardPath.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = sdcard.endsWith(File.separator) ? sdcard : sdcard + File.separator;
            if (!path.equals(sdcard) && !path.startsWith(prefix)) {
                Log.w("SDCardResource", "not sdcard file: " + uri);
                return null;
            }
        } catch (IOException e) {
            Log.e("SDCardResource", "failed to resolve sdcard uri", e);
            return null;
        }
        return file;
    }

    /**
     * toFile may give null, and that null is passed to the superclass as it is.
     */
    SdcardResource(String uri) {
        super(null, uri, Environment.getExternalStorageDirectory(), toFile(uri));
    }

    @Override
    public List<i> a() {
        if (!a.isDirectory()) {
            return null;
        }
        File[] files = a.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        List<i> children = new ArrayList<>();
        for (File file : files) {
            children.add(i.a(toSdcardUri(file), file));
        }

        return children;
    }
}
