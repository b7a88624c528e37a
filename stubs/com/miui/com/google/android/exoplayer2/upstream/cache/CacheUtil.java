// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): cache keys.
package com.miui.com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.upstream.DataSpec;

public final class CacheUtil {
    public static String generateKey(Uri uri) {
        return uri.toString();
    }

    public static String getKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : generateKey(dataSpec.uri);
    }

    private CacheUtil() {
    }
}
