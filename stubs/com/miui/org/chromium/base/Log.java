// Stand-in for the Chromium host's log wrapper (the host is absent from this repo): forwards to android.util.Log.
package com.miui.org.chromium.base;

public class Log {
    public static void w(String tag, String msg, Throwable tr) {
        android.util.Log.w(tag, msg, tr);
    }
}
