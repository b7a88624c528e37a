/*
 * Overrides the per-package directory lookups. When HapAppInfoUtils.isPreloadedApp is true, the
 * directories are nested under a user key from UserManager; otherwise the superclass answers. The
 * files, database and pref directories are memoized in cachedDirs, and an observer on the user and
 * domain URIs empties that cache. f gathers every user's directory of a package, and adds WebView
 * directories on API 28+.
 */
package com.miui.hybrid;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.miui.hybrid.user.UserContentProvider;
import com.miui.hybrid.user.UserManager;
import com.miui.hybrid.utils.WebViewDirs;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hapjs.bridge.i;

public class UserDirProvider extends i {
    /**
     * Keys are pkg + File.separator + subdir, for example "p/files" on Unix, and only non-null
     * directories are stored.
     */
    private final Map<String, File> cachedDirs = new ConcurrentHashMap<>();
    private ContentObserver contentObserver;

    public UserDirProvider() {
        Context context = org.hapjs.runtime.Runtime.m().o();
        // With a null Handler, onChange runs on the thread that delivers the notification, which
        // is why cachedDirs is a ConcurrentHashMap. The true flag below also reports changes to
        // descendant URIs.
        contentObserver = new UserDirObserver(null);
        context.getContentResolver()
                .registerContentObserver(UserContentProvider.getUserUri(context), true, contentObserver);
        context.getContentResolver()
                .registerContentObserver(UserContentProvider.getDomainUri(context), true, contentObserver);
    }

    @Override
    public File a(Context context, String pkg) {
        // Resolves to getCacheDir()/user/<user key>/<pkg>, and unlike b, d and e this path is not
        // memoized.
        if (HapAppInfoUtils.isPreloadedApp(context, pkg)) {
            return resolveUserDir(context, getCacheRoot(context), pkg);
        } else {
            return super.a(context, pkg);
        }

    }

    @Override
    public File b(Context context, String pkg) {
        if (HapAppInfoUtils.isPreloadedApp(context, pkg)) {
            // Resolves to the private "user" directory from getDir, then <user key>/<pkg>/files,
            // memoized in cachedDirs.
            return getUserDir(context, pkg, "files");
        } else {
            return super.b(context, pkg);
        }
    }

    @Override
    public File c(Context context, String pkg) {
        if (HapAppInfoUtils.isPreloadedApp(context, pkg)) {
            // Same layout as a, but under getExternalFilesDir(null), which is null when external
            // storage is unavailable.
            return resolveUserDir(context, getExternalRoot(context), pkg);
        } else {
            return super.c(context, pkg);
        }
    }

    @Override
    public File d(Context context, String pkg) {
        if (HapAppInfoUtils.isPreloadedApp(context, pkg)) {
            return getUserDir(context, pkg, "database");
        } else {
            return super.d(context, pkg);
        }
    }

    @Override
    public File e(Context context, String pkg) {
        if (HapAppInfoUtils.isPreloadedApp(context, pkg)) {
            return getUserDir(context, pkg, "pref");
        } else {
            return super.e(context, pkg);
        }
    }

    @Override
    public List<File> f(Context context, final String pkg) {
        if (!HapAppInfoUtils.isPreloadedApp(context, pkg)) {
            return super.f(context, pkg);
        }

        final List<File> result = new ArrayList<>();
        List<File> userCacheDirs = new ArrayList<>();
        // The private base dir is already the user root, while the cache and external roots need
        // their "user" child.
        userCacheDirs.add(getUserBaseDir(context));
        userCacheDirs.add(getUserSubdir(getCacheRoot(context)));
        userCacheDirs.add(getUserSubdir(getExternalRoot(context)));
        for (File userCacheRoot : userCacheDirs) {
            // Roots that are null or not yet on disk add nothing, so the method does not fail on
            // them.
            if (userCacheRoot == null || !userCacheRoot.exists()) {
                continue;
            }
            // The filter only collects each user's directory of the package; it accepts nothing.
            userCacheRoot.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    File userAppDir = new File(file, pkg);
                    if (userAppDir.exists()) {
                        result.add(userAppDir);
                    }
                    return false;
                }
            });
        }

        // These are added on API 28+ without an existence check, so they may name directories that
        // are not present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView dirs
            result.add(WebViewDirs.getWebViewDir(context, pkg));
            result.add(WebViewDirs.getWebViewExtraDir(context, pkg));
            result.add(WebViewDirs.getWebViewDataDir(context, pkg));
            result.add(WebViewDirs.getWebViewCacheDir(context, pkg));
        }
        return result;
    }

    private File getCacheRoot(Context context) {
        return context.getCacheDir();
    }

    private File getExternalRoot(Context context) {
        return context.getExternalFilesDir(null);
    }

    private File resolveUserDir(Context context, File root, String pkg) {
        // Example: root /c, key k and pkg p give /c/user/k/p. The key directory goes through
        // org.hapjs.common.utils.i.b before the package path is passed to a.
        File userDir = new File(getUserSubdir(root), getUserKey(context, pkg));
        org.hapjs.common.utils.i.b(userDir);
        return a(new File(userDir, pkg));
    }

    private File getUserDir(Context context, String pkg, String subdir) {
        String cacheKey = pkg + File.separator + subdir;
        File cachedDir = cachedDirs.get(cacheKey);
        // A hit skips both the path building and the user key lookup, so an entry stays until the
        // observer clears the map.
        if (cachedDir != null) {
            return cachedDir;
        }

        File userBaseDir = new File(getUserBaseDir(context), getUserKey(context, pkg));
        org.hapjs.common.utils.i.b(userBaseDir);
        File appDir = new File(userBaseDir, pkg);
        org.hapjs.common.utils.i.b(appDir);
        File dir = a(new File(appDir, subdir));
        // A null dir is not cached, so the next call retries the whole lookup.
        if (dir != null) {
            cachedDirs.put(cacheKey, dir);
        }
        return dir;
    }

    private File getUserBaseDir(Context context) {
        return context.getDir("user", Context.MODE_PRIVATE);
    }

    private File getUserSubdir(File parent) {
        return a(new File(parent, "user"));
    }

    private String getUserKey(Context context, String pkg) {
        return UserManager.getInstance().getEncodedUserId(context, pkg);
    }

    class UserDirObserver extends ContentObserver {

        public UserDirObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Any change under the user or domain URIs drops every entry, whatever the uri.
            // Nothing is rebuilt until the next lookup.
            cachedDirs.clear();
        }
    }
}
