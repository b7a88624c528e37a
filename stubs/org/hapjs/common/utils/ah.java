// Stand-in for the quick-app framework's uri helper (absent from this repo): tells app-internal uris from file and content ones.
package org.hapjs.common.utils;

import android.net.Uri;
import android.text.TextUtils;

public class ah {
    /** The uri of a text, or null when it has no scheme. */
    public static Uri h(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Uri uri = Uri.parse(text);
        return uri.getScheme() == null ? null : uri;
    }

    /** True for the app-internal scheme. */
    public static boolean e(String scheme) {
        return "internal".equals(scheme);
    }

    /** True for file and content uris. */
    public static boolean b(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "file".equals(scheme) || "content".equals(scheme);
    }
}
