// Stand-in for the quick-app framework's application context (absent from this repo): the folders, preferences, manifest and data of one app.
package org.hapjs.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;

import org.hapjs.runtime.ProviderManager;

public class c_2 {
    private final Context mContext;
    private final String mPackage;

    public c_2(Context context, String pkg) {
        mContext = context;
        mPackage = pkg;
    }

    private i dirs() {
        i provider = ProviderManager.getDefault().getProvider("ApplicationProvider");
        return provider != null ? provider : new i();
    }

    public Context a() {
        return mContext;
    }

    public String b() {
        return mPackage;
    }

    public Context getContext() {
        return a();
    }

    public String getPackage() {
        return b();
    }

    /** The app's manifest, or null when it is not installed. */
    public org.hapjs.model.b d() {
        return org.hapjs.cache.f.a(mContext).a(mPackage).g();
    }

    /** The file behind an internal uri: internal://cache/, internal://files/, internal://mass/ or internal://tmp/. */
    public File d(String internalUri) {
        Uri uri = Uri.parse(internalUri);
        if (!"internal".equals(uri.getScheme()) || uri.getHost() == null) {
            return null;
        }
        File root;
        switch (uri.getHost()) {
            case "cache":
            case "tmp":
                root = j();
                break;
            case "files":
                root = i();
                break;
            case "mass":
                root = dirs().c(mContext, mPackage);
                break;
            default:
                return null;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        return root == null || path.contains("..") ? null : new File(root, path);
    }

    /** The app name. */
    public String f() {
        org.hapjs.model.b info = d();
        return info == null ? null : info.c();
    }

    /** The icon uri. */
    public Uri g() {
        return org.hapjs.cache.f.a(mContext).a(mPackage).i();
    }

    public File i() {
        return dirs().b(mContext, mPackage);
    }

    public File j() {
        return dirs().a(mContext, mPackage);
    }

    public File k() {
        return dirs().d(mContext, mPackage);
    }

    public SharedPreferences a(String name, int mode) {
        return mContext.getSharedPreferences(mPackage + "_" + name, mode);
    }

    /** The app's default preferences. */
    public SharedPreferences m() {
        return a("default", Context.MODE_PRIVATE);
    }

    /** Clears the app's data: every folder and its default preferences. */
    public void o() {
        for (File dir : dirs().f(mContext, mPackage)) {
            delete(dir);
        }
        m().edit().clear().apply();
    }

    private static void delete(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The resolver of this app's resource uris. */
    public org.hapjs.bridge.d.a.h c() {
        return new org.hapjs.bridge.d.a.h(this);
    }

    /** The file uri behind an internal uri, or null when it names no file of the app. */
    public Uri c(String internalUri) {
        File file = d(internalUri);
        return file == null ? null : Uri.fromFile(file);
    }

    public org.hapjs.bridge.storage.file.Resource getResource(String uri) {
        return c().a(uri);
    }

    /** The internal uri of a file in the app's folders, or null for another file. */
    public String a(File file) {
        String[][] roots = {{"files", String.valueOf(i())}, {"tmp", String.valueOf(j())},
                {"mass", String.valueOf(dirs().c(mContext, mPackage))}};
        String path = file.getAbsolutePath();
        for (String[] root : roots) {
            if (path.equals(root[1]) || path.startsWith(root[1] + File.separator)) {
                return "internal://" + root[0] + path.substring(root[1].length());
            }
        }
        return null;
    }

    /** Copies a content uri into the app's temporary folder; its internal uri, or null. */
    public String a(Uri uri, boolean cacheable) {
        String name = uri.getLastPathSegment() == null ? "resource" : new File(uri.getLastPathSegment()).getName();
        File target = new File(j(), (cacheable ? "" : System.nanoTime() + "_") + name);
        target.getParentFile().mkdirs();
        try (java.io.InputStream in = mContext.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException | SecurityException ex) {
            return null;
        }
        return a(target);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).mPackage.equals(mPackage);
    }

    @Override
    public int hashCode() {
        return mPackage.hashCode();
    }
}
