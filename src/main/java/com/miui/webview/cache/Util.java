/*
 * Cache-package helpers: myassert throws IllegalStateException on a false condition, and logEnable
 * reads LogUtil's Chromium log flag.
 */
package com.miui.webview.cache;

import com.miui.webview.LogUtil;

class Util {
    static void myassert(boolean condition) {
        myassert(condition, "assertion failed");
    }

    static void myassert(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    static boolean logEnable() {
        return LogUtil.getChromiumLogEnabled();
    }
}
