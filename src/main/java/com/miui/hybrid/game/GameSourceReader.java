/*
 * Caches values loaded through org.hapjs.e.f.b() so that a value fetched early in the background
 * can be consumed once later. prefetch queues a background load that fills the cache only when the
 * key is absent and the result is non-empty. take hands out and removes a cached value, or loads
 * one synchronously when none is cached. Every cache access and load runs under one lock, so a
 * take waits for any prefetch that is loading.
 */
package com.miui.hybrid.game;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GameSourceReader {
    private final Object lock = new Object();

    // guarded by lock
    private Map<String, String> cache = new HashMap<>();

    private static class SingletonHolder {
        static final GameSourceReader INSTANCE = new GameSourceReader();
    }

    private GameSourceReader() {
    }

    public static GameSourceReader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void prefetch(final Context context, final String packageName, final String key) {
        org.hapjs.common.a.e.a().a(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    String cachedValue = cache.get(key);
                    if (cachedValue == null) {
                        org.hapjs.e.d taskParams = new org.hapjs.e.d(context, packageName, key);
                        String freshValue = org.hapjs.e.f.b().a(taskParams);
                        if (!TextUtils.isEmpty(freshValue)) {
                            cache.put(key, freshValue);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns and removes the prefetched value, or loads it directly if none is cached.
     */
    public String take(Context context, String packageName, String key) {
        String result = null;
        synchronized (lock) {
            String cachedValue = cache.get(key);
            if (cachedValue == null) {
                org.hapjs.e.d taskParams = new org.hapjs.e.d(context, packageName, key);
                // A direct load runs on the caller's thread while the lock is held, and its result
                // is not cached, so the next take loads again.
                result = org.hapjs.e.f.b().a(taskParams);
            } else {
                cache.remove(key);
                result = cachedValue;
            }
        }
        return result;
    }
}
