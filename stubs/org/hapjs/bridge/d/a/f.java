// Stand-in for the quick-app framework's uri kinds (absent from this repo): internal:// uris name an app's own files; internal://tmp/ ones its temporary files.
package org.hapjs.bridge.d.a;

import android.net.Uri;

public final class f {
    private f() {
    }

    public static boolean a(Uri uri) {
        return uri != null && "internal".equals(uri.getScheme());
    }

    public static boolean d(String uri) {
        return uri != null && a(Uri.parse(uri));
    }

    public static boolean e(String uri) {
        return uri != null && uri.startsWith("internal://tmp/");
    }
}
