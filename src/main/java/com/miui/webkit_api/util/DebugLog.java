/*
 * Routes library log messages to the Android log under one shared tag, formatting each one as the
 * class name, a colon and the message. A global switch silences every level below error.
 */
package com.miui.webkit_api.util;

import android.util.Log;

public class DebugLog {
    /**
     * Logging starts enabled; setEnabled changes it for every caller in the process, since the
     * flag is static.
     */
    private static boolean enabled = true;

    private static final String tag = "miui_webkit_api";

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void verbose(String className, String msg) {
        if (enabled) {
            // For example, verbose("Foo", "bar") logs "Foo : bar" under the shared tag.
            Log.v(tag, className + " : " + msg);
        }
    }

    public static void debug(String className, String msg) {
        if (enabled) {
            Log.d(tag, className + " : " + msg);
        }
    }

    public static void info(String className, String msg) {
        if (enabled) {
            Log.i(tag, className + " : " + msg);
        }
    }

    public static void warning(String className, String msg) {
        if (enabled) {
            Log.w(tag, className + " : " + msg);
        }
    }

    // Errors are always logged, even when logging is disabled.
    public static void error(String className, String msg) {
        Log.e(tag, className + " : " + msg);
    }
}
