/*
 * Developer switches gated on one marker file on external storage. The file is checked once per
 * process; only when it is present are the preview and debug flags read and cached, and otherwise
 * both report false.
 */
package com.miui.hybrid.system;

import java.io.File;

public class DevConfig {
    private static Boolean preview;
    private static Boolean debug;

    public static boolean isDevDevice() {
        return DevFileHolder.EXISTS;
    }

    public static boolean isPreviewEnabled() {
        if (isDevDevice()) {
            if (preview == null) {
                preview = org.hapjs.bridge.provider.c.a().a("vendor.preview", false);
            }
            return preview;
        }
        return false;
    }

    public static boolean isDebugEnabled() {
        if (isDevDevice()) {
            if (debug == null) {
                debug = org.hapjs.bridge.provider.c.a().a("vendor.debug", false);
            }
            return debug;
        }
        return false;
    }

    private static class DevFileHolder {
        /**
         * Evaluated when the holder class first loads, so creating or deleting the file later has
         * no effect until the process restarts.
         */
        static boolean EXISTS = getDevFile().exists();
    }

    private static File getDevFile() {
        return new File("/sdcard/hybrid.dev");
    }
}
