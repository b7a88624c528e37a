package com.miui.webview;

import android.util.Log;

/**
 * Log helper of the WebView stack. Debug and info lines are written only while the Chromium log
 * switch (MiuiGlobalSettings.setChromiumLogEnabled) is on; warnings and errors always are.
 */
public final class LogUtil {
    private static volatile boolean sChromiumLogEnabled = false;

    private LogUtil() {
    }

    public static boolean getChromiumLogEnabled() {
        return sChromiumLogEnabled;
    }

    public static void setChromiumLogEnabled(boolean enabled) {
        sChromiumLogEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sChromiumLogEnabled) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (sChromiumLogEnabled) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
