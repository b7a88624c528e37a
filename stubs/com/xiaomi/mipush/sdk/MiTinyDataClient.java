// Stand-in for the push SDK's small-data uploader (absent from this repo): there is no push server, nothing is uploaded.
package com.xiaomi.mipush.sdk;

import android.util.Log;

public class MiTinyDataClient {
    public static boolean upload(String pkg, String subject, long count, String content) {
        Log.d("MiTinyDataClient", "not uploaded (no push server): " + pkg + "/" + subject);
        return false;
    }
}
