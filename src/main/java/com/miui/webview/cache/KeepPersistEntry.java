/*
 * Records the cache keys of one media entry, passing each new key once to CacheEvictorImpl.keep
 * and each recorded key to release at stop(). The constructor records the main key, and addKeys
 * adds the rest.
 */
package com.miui.webview.cache;

import java.util.ArrayList;
import java.util.List;

/** Keeps the keys of one media entry out of eviction and cleaning until stop(). */
class KeepPersistEntry {
    private final List<String> mKeys = new ArrayList<>();
    private boolean mStopped = false;

    KeepPersistEntry(String mainKey) {
        addKey(mainKey);
    }

    private synchronized void addKey(String key) {
        // Adds after stop are dropped, so no key is kept without a matching release.
        if (mStopped || mKeys.contains(key)) return;
        mKeys.add(key);
        CacheEvictorImpl.keep(key);
    }

    public void addKeys(List<String> keys) {
        for (String key : keys) addKey(key);
    }

    public synchronized void stop() {
        mStopped = true;
        for (String key : mKeys) CacheEvictorImpl.release(key);
        mKeys.clear();
    }
}
