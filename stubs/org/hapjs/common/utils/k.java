// Stand-in for the quick-app framework's uri resolver (absent from this repo): turns an app's internal uri into the uri of its file.
package org.hapjs.common.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class k {
    private static final k INSTANCE = new k();

    public static k a() {
        return INSTANCE;
    }

    /** Resolves uri for app and hands the result, null when it names no file, to listener. */
    public void a(Context context, org.hapjs.model.b app, Uri uri, b listener) {
        File file = new org.hapjs.bridge.c_2(context, app.b()).d(uri.toString());
        listener.a(file == null ? null : Uri.fromFile(file));
    }

    public interface b {
        void a(Uri uri);
    }
}
