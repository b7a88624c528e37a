/*
 * Cache entry for a media resource fetched as one progressive stream, so it has exactly one key
 * and one segment. DESERIALIZER and CREATER, both tied to the "progressive" type, build instances
 * either from stored fields or from a key, a URL and headers. createFetcher and createUpdater each
 * build their object once, and startFetcher needs the fetcher to exist already.
 */
package com.miui.webview.cache;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProgressiveCacheEntry extends CacheEntryImpl {
    private static final String TYPE = "progressive";
    private static final int VERSION = 0;
    public static final Deserializer DESERIALIZER = new Deserializer(TYPE, VERSION) {
        @Override
        public CacheEntryImpl readFromStream(int threadSafeMinor, int threadSafeMajor, String tag, int version, int flags, long position, long length, int format, boolean valid, String url, Map<String, String> httpHeaders, String userAgent, DataInputStream input) throws IOException {
            return new ProgressiveCacheEntry(threadSafeMinor, url, version, flags, position, length, format, valid, tag, httpHeaders, userAgent);
        }
    };

    public static final Creater CREATER = new Creater(TYPE) {
        @Override
        public CacheEntryImpl createCacheEntry(int safeMinor, String key, String url, Map<String, String> httpHeaders) {
            return new ProgressiveCacheEntry(safeMinor, key, url, httpHeaders);
        }
    };

    public ProgressiveCacheEntry(int mThreadSafeMinor, String key, String url, Map<String, String> httpHeaders) {
        super(TYPE, VERSION, mThreadSafeMinor, key, url, httpHeaders);
    }

    public ProgressiveCacheEntry(int mThreadSafeMinor, String url, int version, int flags, long position, long length, int format, boolean valid, String key, Map<String, String> httpHeaders, String userAgent) {
        super(TYPE, VERSION, mThreadSafeMinor, url, version, flags, position, length, format, valid, key, httpHeaders, userAgent);
    }

    @Override
    public Fetcher createFetcher() {
        Util.myassert(mFetcher == null);
        Uri pathUri = Uri.parse(mUri);
        // The fetcher gets a media map built from the parsed URI and the key, plus the entry's
        // user agent and headers.
        mFetcher = new MediaFetcher(new DefaultMediaMap(pathUri, mKey), mUserAgent, mHeaders, mKey);
        return mFetcher;
    }

    @Override
    public Updater createUpdater() {
        Util.myassert(mUpdater == null);
        mUpdater = new ProgressiveUpdater(mKey);
        return mUpdater;
    }

    @Override
    public int getCurrentSegmentIndex() {
        // Returns index 1 only when mState is 4 and 0 otherwise, which fits the single segment
        // reported by getSegmentSize.
        return mState == 4 ? 1 : 0;
    }

    @Override
    public void startFetcher() {
        // Resumes segment 0 from the saved position. createFetcher must have run first, or
        // mFetcher is null.
        mFetcher.start(0, mCurrentPosition);
    }

    @Override
    public List<String> getAllKeys() {
        List<String> urls = new ArrayList<>(1);
        urls.add(mKey);
        return urls;
    }

    @Override
    public boolean contains(String key) {
        return mKey.equals(key);
    }

    @Override
    public int getSegmentSize() {
        return 1;
    }

    @Override
    public void writeToStream(DataOutputStream out) throws IOException {

    }
}
