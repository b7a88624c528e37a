// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): resolves references against a base uri.
package com.miui.com.google.android.exoplayer2.util;

import java.net.URI;

public final class UriUtil {
    public static String resolve(String baseUri, String referenceUri) {
        try {
            return URI.create(baseUri).resolve(referenceUri).toString();
        } catch (IllegalArgumentException e) {
            return referenceUri;
        }
    }

    private UriUtil() {
    }
}
