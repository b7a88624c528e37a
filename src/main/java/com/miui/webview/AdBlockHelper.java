package com.miui.webview;

import android.content.Context;

/**
 * Keeps the ad-block rules in step with the ad-block setting: a refresh tells the renderer to
 * reload its ad-block configuration.
 */
public final class AdBlockHelper {
    private static AdBlockHelper sInstance;

    public static synchronized AdBlockHelper getInstance() {
        if (sInstance == null) sInstance = new AdBlockHelper();
        return sInstance;
    }

    private AdBlockHelper() {
    }

    public void updateRules(Context context) {
        MiuiStatics.getInstance().notifyAdBlockUpdateConfig();
    }
}
