/*
 * Each flag passes a fixed settings key and a default to c.a().a and returns the boolean. Preload
 * page and auto update default to true; whitelist check and profiler default to false.
 */
package com.miui.hybrid.system;

import org.hapjs.bridge.provider.c;

public class FeatureSwitches {

    public static boolean isPreloadPageEnabled() {
        return c.a().a("Settings.Optimization.PreloadPage", true);
    }

    public static boolean isAutoUpdateEnabled() {
        return c.a().a("Settings.Optimization.AutoUpdate", true);
    }

    public static boolean isWhitelistCheckEnabled() {
        return c.a().a("Settings.Debug.CheckWhitelist", false);
    }

    public static boolean isProfilerEnabled() {
        return c.a().a("Settings.Debug.Profiler", false);
    }
}
