// Stand-in for the quick-app framework's distribution manager (absent from this repo): fetches a package through the "package" provider, installs it into the app cache and reports progress to listeners on the main thread.
package org.hapjs.distribution;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.hapjs.runtime.ProviderManager;
import org.hapjs.runtime.Runtime;

public class b {
    private static final String TAG = "DistributionManager";
    /** Install states given to b_2 listeners. */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_INSTALLING = 1;
    public static final int STATUS_FAILED = 2;

    public interface b_2 {
        void a(String pkg, h previewInfo);

        void a(String pkg, int status, int errorCode);
    }

    public interface c {
        void a(String pkg, String subpackage, long loadedSize, long totalSize);
    }

    public interface d {
        void a(String pkg, String subpackage, int status, int errorCode);
    }

    private static final b INSTANCE = new b();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final List<b_2> mListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<c>> mDownloadListeners = new ConcurrentHashMap<>();
    private final Map<String, List<d>> mInstallListeners = new ConcurrentHashMap<>();

    public static b a() {
        return INSTANCE;
    }

    public void a(b_2 listener) {
        mListeners.add(listener);
    }

    public void b(b_2 listener) {
        mListeners.remove(listener);
    }

    private static String key(String pkg, String subpackage) {
        return pkg + "/" + (subpackage == null ? "" : subpackage);
    }

    private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    public synchronized void a(c listener, String pkg, String subpackage) {
        listOf(mDownloadListeners, key(pkg, subpackage)).add(listener);
    }

    public synchronized void b(c listener, String pkg, String subpackage) {
        listOf(mDownloadListeners, key(pkg, subpackage)).remove(listener);
    }

    public synchronized void a(d listener, String pkg, String subpackage) {
        listOf(mInstallListeners, key(pkg, subpackage)).add(listener);
    }

    public synchronized void b(d listener, String pkg, String subpackage) {
        listOf(mInstallListeners, key(pkg, subpackage)).remove(listener);
    }

    /** Schedules an install of pkg; background installs show nothing. */
    public void a(final String pkg, org.hapjs.k.c source, boolean background) {
        org.hapjs.k.d.a(pkg, source);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                install(pkg);
            }
        });
    }

    /** Schedules an install of pkg for a launch of path. */
    public void a(String pkg, String path, org.hapjs.k.c source) {
        a(pkg, source, false);
    }

    private org.hapjs.distribution.c provider() {
        return ProviderManager.getDefault().getProvider("package");
    }

    /** Fetches and installs pkg on the calling thread; returns 0 or the error code. */
    public int install(final String pkg) {
        Context context = Runtime.m().o();
        org.hapjs.distribution.c provider = provider();
        if (provider == null) {
            notifyStatus(pkg, STATUS_FAILED, 307);
            return 307;
        }
        notifyStatus(pkg, STATUS_INSTALLING, 0);
        final h preview = provider.b(pkg);
        if (preview != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (b_2 listener : mListeners) {
                        listener.a(pkg, preview);
                    }
                }
            });
        }
        File rpk = null;
        int errorCode = 0;
        try {
            a_2 info = provider.a(pkg, -1);
            rpk = File.createTempFile(pkg, ".rpk", context.getCacheDir());
            download(provider, info, rpk);
            org.hapjs.cache.f.a(context).a(pkg, rpk);
        } catch (org.hapjs.cache.b e) {
            Log.w(TAG, "install failed: " + pkg, e);
            errorCode = e.a();
        } catch (IOException e) {
            Log.w(TAG, "install failed: " + pkg, e);
            errorCode = 1;
        } finally {
            if (rpk != null) {
                rpk.delete();
            }
        }
        notifyInstall(pkg, null, errorCode == 0 ? STATUS_SUCCESS : STATUS_FAILED, errorCode);
        notifyStatus(pkg, errorCode == 0 ? STATUS_SUCCESS : STATUS_FAILED, errorCode);
        return errorCode;
    }

    private void download(org.hapjs.distribution.c provider, a_2 info, File target)
            throws org.hapjs.cache.b, IOException {
        long total = info.e();
        long loaded = 0;
        try (InputStream in = provider.a(info, null); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                loaded += n;
                notifyDownload(info.a(), null, loaded, total);
            }
        }
    }

    private void notifyStatus(final String pkg, final int status, final int errorCode) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (b_2 listener : mListeners) {
                    listener.a(pkg, status, errorCode);
                }
            }
        });
    }

    private void notifyDownload(final String pkg, final String subpackage, final long loaded, final long total) {
        final List<c> listeners = mDownloadListeners.get(key(pkg, subpackage));
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (c listener : listeners) {
                    listener.a(pkg, subpackage, loaded, total);
                }
            }
        });
    }

    private void notifyInstall(final String pkg, final String subpackage, final int status, final int errorCode) {
        final List<d> listeners = mInstallListeners.get(key(pkg, subpackage));
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (d listener : listeners) {
                    listener.a(pkg, subpackage, status, errorCode);
                }
            }
        });
    }
}
