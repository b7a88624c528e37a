package com.miui.hybrid.game.ad.sdk.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SchemeUtil {
    /**
     * Schemes that reach quick apps and web pages; NavigationUtil lets them through only for its
     * trusted hosts.
     */
    private static final List<String> RESTRICTED = Arrays.asList("hap", "hybrid", "http", "https");

    public static boolean isRestricted(String scheme) {
        return scheme != null && RESTRICTED.contains(scheme.toLowerCase(Locale.US));
    }
}
