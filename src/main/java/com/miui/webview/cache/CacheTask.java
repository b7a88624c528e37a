/*
 * Lazily creates a single started HandlerThread named "Cache-Task" and hands it out. getCacheTask
 * is synchronized, so concurrent first calls still create only one.
 */
package com.miui.webview.cache;

import android.os.HandlerThread;

/** Owns the one thread that all cache work runs on. */
public final class CacheTask {
    private final HandlerThread mThread;

    private CacheTask() {
        mThread = new HandlerThread("Cache-Task");
        // Started at once, so callers can take its looper without starting it themselves.
        mThread.start();
    }

    public HandlerThread getThread() {
        return mThread;
    }

    public static final class Helper {
        private static CacheTask sCacheTask;

        public static synchronized CacheTask getCacheTask() {
            if (sCacheTask == null) {
                sCacheTask = new CacheTask();
            }
            return sCacheTask;
        }

        private Helper() {
        }
    }
}
