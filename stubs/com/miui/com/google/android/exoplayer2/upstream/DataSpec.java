// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): what a DataSource reads.
package com.miui.com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public static final int FLAG_ALLOW_GZIP = 1;
    public static final int FLAG_ALLOW_CACHING_UNKNOWN_LENGTH = 2;

    public final Uri uri;
    /** Position of the data in the whole stream. */
    public final long absoluteStreamPosition;
    /** Position within the resource that uri names. */
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(uri, 0, -1, null);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, String key) {
        this(uri, absoluteStreamPosition, absoluteStreamPosition, length, key, 0);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, String key, int flags) {
        this(uri, absoluteStreamPosition, absoluteStreamPosition, length, key, flags);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, String key, int flags) {
        this.uri = uri;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }
}
