/*
 * Builds ExoPlayer HTTP data source factories that put a user agent, timeouts and extra request
 * headers on every request they make. The four-argument overload passes 30-second timeouts to the
 * six-argument one, which adds Cookie and Referer headers. The map overload copies a caller's
 * header map instead.
 */
package com.miui.webview.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.Map;

/** Builds the HTTP data source factories of the media stack, with cookies, referer or headers. */
public class HttpSourceHelper {
    /**
     * Used for both the connect and the read timeout when a caller gives none: 30000 ms is 30
     * seconds.
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 30000;

    public static DataSource.Factory createHttpDataSourceFactory(Uri uri, String userAgent, String cookies, String referer) {
        return createHttpDataSourceFactory(uri, userAgent, cookies, referer, DEFAULT_TIMEOUT_MILLIS, DEFAULT_TIMEOUT_MILLIS);
    }

    public static DataSource.Factory createHttpDataSourceFactory(Uri uri, String userAgent, String cookies, String referer,
            int connectTimeoutMillis, int readTimeoutMillis) {
        DefaultHttpDataSourceFactory factory =
                new DefaultHttpDataSourceFactory(userAgent, null, connectTimeoutMillis, readTimeoutMillis);
        // TextUtils.isEmpty is true for null and "", so a missing cookie or referer adds no header
        // at all rather than an empty one.
        if (!TextUtils.isEmpty(cookies)) factory.getDefaultRequestProperties().put("Cookie", cookies);
        if (!TextUtils.isEmpty(referer)) factory.getDefaultRequestProperties().put("Referer", referer);
        return factory;
    }

    public static DataSource.Factory createHttpDataSourceFactory(Uri uri, String userAgent, Map<String, String> headers) {
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(userAgent, null,
                DEFAULT_TIMEOUT_MILLIS, DEFAULT_TIMEOUT_MILLIS);
        // A null map adds nothing, so requests carry only the user agent and the factory's own
        // properties.
        if (headers != null) factory.getDefaultRequestProperties().putAll(headers);
        return factory;
    }
}
