// Stand-in for the quick-app framework's per-app cache entry (absent from this repo): the unpacked files, manifest, icon and certificate of one installed app.
package org.hapjs.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static final String TAG = "Cache";
    private final Context mContext;
    private final String mPackage;
    private org.hapjs.model.b mAppInfo;

    a_2(Context context, String pkg) {
        mContext = context;
        mPackage = pkg;
    }

    /** The folder that holds the unpacked files of pkg. */
    public static File b(Context context, String pkg) {
        return new File(context.getDir("resource", Context.MODE_PRIVATE), pkg);
    }

    public String a() {
        return mPackage;
    }

    /** A file of the app, by its path inside the package. */
    public File b(String path) {
        return new File(b(mContext, mPackage), path);
    }

    /** True when the app is installed. */
    public boolean d() {
        return b(org.hapjs.cache.a.b.MANIFEST).isFile();
    }

    /** The app's manifest, or null when it is not installed. */
    public synchronized org.hapjs.model.b g() {
        if (mAppInfo == null && d()) {
            try {
                String json = new String(Files.readAllBytes(b(org.hapjs.cache.a.b.MANIFEST).toPath()), "UTF-8");
                mAppInfo = org.hapjs.cache.a.b.a(new JSONObject(json));
            } catch (IOException | JSONException e) {
                Log.w(TAG, "fail to read manifest of " + mPackage, e);
            }
        }
        return mAppInfo;
    }

    synchronized void reset() {
        mAppInfo = null;
    }

    /** The icon file as a Uri, or null. */
    public Uri i() {
        org.hapjs.model.b appInfo = g();
        if (appInfo == null || TextUtils.isEmpty(appInfo.h())) {
            return null;
        }
        String icon = appInfo.h().startsWith("/") ? appInfo.h().substring(1) : appInfo.h();
        return Uri.fromFile(b(icon));
    }

    /** The certificate file of the installed app. */
    public File l() {
        return new File(mContext.getDir("cert", Context.MODE_PRIVATE), mPackage);
    }
}
