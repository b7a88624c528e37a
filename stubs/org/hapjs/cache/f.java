// Stand-in for the quick-app framework's app cache storage (absent from this repo): installs an .rpk by checking its certificate and unzipping it per package, removes apps and tells listeners.
package org.hapjs.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.hapjs.runtime.ProviderManager;

public class f {
    private static final String TAG = "CacheStorage";
    private static volatile f sInstance;

    private final Context mContext;
    private final Map<String, a_2> mCaches = new ConcurrentHashMap<>();
    private final List<x> mListeners = new CopyOnWriteArrayList<>();

    private f(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The cache of the running application: a new one, which keeps the listeners, only when the
     * runtime's application changes.
     */
    public static f a(Context context) {
        Context running = org.hapjs.runtime.Runtime.m().o();
        Context base = running != null ? running : context;
        Context app = base.getApplicationContext() != null ? base.getApplicationContext() : base;
        if (sInstance == null || sInstance.mContext != app) {
            synchronized (f.class) {
                if (sInstance == null || sInstance.mContext != app) {
                    f previous = sInstance;
                    sInstance = new f(app);
                    if (previous != null) {
                        sInstance.mListeners.addAll(previous.mListeners);
                    }
                }
            }
        }
        return sInstance;
    }

    public a_2 a(String pkg) {
        a_2 cache = mCaches.get(pkg);
        if (cache == null) {
            cache = new a_2(mContext, pkg);
            a_2 old = mCaches.putIfAbsent(pkg, cache);
            if (old != null) {
                cache = old;
            }
        }
        return cache;
    }

    public boolean b(String pkg) {
        return pkg != null && a(pkg).d();
    }

    public void a(x listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void b(x listener) {
        mListeners.remove(listener);
    }

    /** Installs or upgrades pkg from a package file. */
    public synchronized void a(String pkg, File rpk) throws b {
        org.hapjs.model.b manifest = org.hapjs.cache.a.b.b(rpk);
        if (manifest == null || !pkg.equals(manifest.b())) {
            throw new b(100, "invalid package file for " + pkg);
        }
        a_2 cache = a(pkg);
        boolean installed = cache.d();
        r interceptor = ProviderManager.getDefault().getProvider("InstallInterceptProvider");
        boolean success = false;
        try {
            if (interceptor != null) {
                interceptor.a(mContext, rpk, cache.l(), pkg);
            } else {
                org.hapjs.cache.a.b.a(mContext, rpk, cache.l(), pkg);
            }
            File dest = a_2.b(mContext, pkg);
            File tmp = new File(dest.getParentFile(), pkg + ".tmp");
            deleteAll(tmp);
            tmp.mkdirs();
            try {
                af.c(rpk).b(tmp);
                verify(tmp);
            } catch (IOException e) {
                deleteAll(tmp);
                throw new b(102, "fail to unzip package of " + pkg, e);
            }
            deleteAll(dest);
            if (!tmp.renameTo(dest)) {
                throw new b(202, "fail to move package of " + pkg);
            }
            cache.reset();
            success = true;
        } finally {
            if (interceptor != null) {
                interceptor.a(mContext, pkg, installed, success);
            }
        }
        org.hapjs.model.b appInfo = cache.g();
        org.hapjs.event.b.a().a(new org.hapjs.event.ManifestAvailableEvent(pkg, installed));
        for (x listener : mListeners) {
            if (installed) {
                listener.b(pkg, appInfo);
            } else {
                listener.a(pkg, appInfo);
            }
        }
    }

    private void verify(File root) throws IOException {
        t filter = ProviderManager.getDefault().getProvider("package_check");
        if (filter == null) {
            return;
        }
        String[] names = root.list();
        if (names == null) {
            return;
        }
        for (String name : names) {
            File file = new File(root, name);
            if (file.isFile() && filter.a(name) && !filter.a(name, Files.readAllBytes(file.toPath()))) {
                throw new IOException("rejected file: " + name);
            }
        }
    }

    /** Removes the cached files of pkg. */
    public void c(String pkg) {
        d(pkg);
    }

    /** Uninstalls pkg. */
    public synchronized void d(String pkg) {
        a_2 cache = a(pkg);
        if (!cache.d()) {
            return;
        }
        deleteAll(a_2.b(mContext, pkg));
        cache.l().delete();
        cache.reset();
        r interceptor = ProviderManager.getDefault().getProvider("InstallInterceptProvider");
        if (interceptor != null) {
            interceptor.a(mContext, pkg);
        }
        for (x listener : mListeners) {
            listener.a(pkg);
        }
        Log.i(TAG, "removed " + pkg);
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
