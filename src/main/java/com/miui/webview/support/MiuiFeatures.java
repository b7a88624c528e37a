/*
 * Holds a fixed list of feature names; getSupportedFeatures hands back the same static array, not
 * a copy.
 */
package com.miui.webview.support;

public class MiuiFeatures {
    private static String [] sFeatures = {
        "INCOGNITO_MODE",
        "CLEAR_BROWSING_DATA",
        "PRERENDER_URL",
        "NETWORK_QUALITY",
        "FIRST_WEBGL_PAINT",
    };

    public static String [] getSupportedFeatures() {
        return sFeatures;
    }
}
