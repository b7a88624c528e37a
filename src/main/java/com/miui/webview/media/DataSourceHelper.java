/*
 * Chooses an ExoPlayer DataSource.Factory from a URI's scheme: data URIs, a read-only mode, local
 * files and HTTP each get their own factory. HTTP sources are wrapped with the shared cache from
 * CacheServer when one exists. The shorter overloads fill in 30000 ms connect and read timeouts
 * and readOnly false.
 */
package com.miui.webview.media;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.miui.webview.cache.CacheServer;
import com.miui.webview.cache.DataSchemeDataSourceFactory;
import com.miui.webview.cache.HttpSourceHelper;
import com.miui.webview.cache.ReadOnlyDataSourceFactory;

public final class DataSourceHelper extends HttpSourceHelper {
    public static DataSource.Factory createDataSourceFactory(Uri uri, String userAgent, String filePath, String cookies) {
        return createDataSourceFactory(uri, userAgent, filePath, cookies, 30000, 30000, false);
    }

    public static DataSource.Factory createDataSourceFactory(Uri uri, String userAgent, String filePath, String cookies, boolean readOnly) {
        return createDataSourceFactory(uri, userAgent, filePath, cookies, 30000, 30000, readOnly);
    }

    public static DataSource.Factory createDataSourceFactory(Uri uri, String userAgent, String filePath, String cookies, int connectTimeoutMillis, int readTimeoutMillis) {
        return createDataSourceFactory(uri, userAgent, filePath, cookies, connectTimeoutMillis, readTimeoutMillis, false);
    }

    /**
     * The checks run in order, so a data URI wins even when readOnly is set, and readOnly in turn
     * overrides file and HTTP. A missing scheme, or one that matches no branch, returns null. The
     * HTTP check is a lowercase prefix test, so both http and https match.
     */
    public static DataSource.Factory createDataSourceFactory(Uri uri, String userAgent, String filePath, String cookies, int connectTimeoutMillis, int readTimeoutMillis, boolean readOnly) {
        DataSource.Factory ret = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        if ("data".equals(scheme)) {
            ret = new DataSchemeDataSourceFactory();
        } else if (readOnly) {
            ret = new ReadOnlyDataSourceFactory();
        } else if (scheme.compareToIgnoreCase("file") == 0) {
            ret = new FileDataSourceFactory();
        } else if (scheme.toLowerCase().startsWith("http")) {
            // The HTTP cache is looked up on each call rather than stored.
            Cache httpCache = CacheServer.Helper.getCacheServer().getHttpCache();
            DataSource.Factory upstreamFactory = createHttpDataSourceFactory(uri, userAgent, filePath, cookies, connectTimeoutMillis, readTimeoutMillis);
            // Without an HTTP cache, fall back to the plain upstream factory.
            if (httpCache != null) {
                ret = new CacheDataSourceFactory(httpCache, upstreamFactory, 2);
            } else {
                ret = upstreamFactory;
            }
        }
        return ret;
    }

    /**
     * Builds the uncached source for file or HTTP URIs and never wraps it in the cache; any other
     * scheme returns null.
     */
    public static DataSource.Factory createUpstreamDataSourceFactory(Uri uri, String userAgent, String filePath, String cookies) {
        DataSource.Factory ret = null;
        String scheme = uri.getScheme();
        if (scheme.compareToIgnoreCase("file") == 0) {
            ret = new FileDataSourceFactory();
        } else if (scheme.toLowerCase().startsWith("http")) {
            ret = createHttpDataSourceFactory(uri, userAgent, filePath, cookies);
        }
        return ret;
    }

}
