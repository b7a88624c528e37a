/*
 * Exposes one packed core version, either raw or as dotted text.
 */
package com.miui.webkit_api.support;

public class CoreVersionInfo {
    private static int sVersion = 0x1000f;

    public static String getCoreVersion() {
        // The high and low 16 bits become the two parts, so 0x20003 gives "2.3".
        return Integer.toString((sVersion >> 16) & 0xffff) + "." + Integer.toString(sVersion & 0xffff);
    }

    public static int getCoreIntVersion() {
        return sVersion;
    }
}
