// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): its helpers.
package com.miui.com.google.android.exoplayer2.util;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.C;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;

import java.io.Closeable;
import java.io.IOException;

public final class Util {
    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) dataSource.close();
        } catch (IOException e) {
            // Ignored.
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            // Ignored.
        }
    }

    public static int getDefaultBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                return 54 * C.DEFAULT_BUFFER_SEGMENT_SIZE;
            case C.TRACK_TYPE_VIDEO:
                return 200 * C.DEFAULT_BUFFER_SEGMENT_SIZE;
            // Any other track type gets two segments here, whereas ExoPlayer throws for a track
            // type it does not recognise.
            default:
                return 2 * C.DEFAULT_BUFFER_SEGMENT_SIZE;
        }
    }

    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        if (path == null) return C.TYPE_OTHER;
        path = path.toLowerCase();
        if (path.endsWith(".mpd")) return C.TYPE_DASH;
        if (path.endsWith(".m3u8")) return C.TYPE_HLS;
        // Smooth Streaming paths that end in a manifest with a format in parentheses, such as
        // /manifest(format=m3u8), fall to TYPE_OTHER in this stub, while ExoPlayer's pattern
        // accepts them.
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest")
                || path.endsWith(".isml/manifest")) return C.TYPE_SS;
        return C.TYPE_OTHER;
    }

    public static String getCommaDelimitedSimpleClassNames(Object[] objects) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(objects[i].getClass().getSimpleName());
        }
        return sb.toString();
    }

    private Util() {
    }
}
