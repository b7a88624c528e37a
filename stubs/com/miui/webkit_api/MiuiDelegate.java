// Stand-in for the MIUI web view SDK's delegate (absent from this repo): Android's web view has no MIUI extensions, so these calls change nothing.
package com.miui.webkit_api;

import android.content.Context;

public class MiuiDelegate {
    /** Android's web view reports no rendering progress, so the client is never called. */
    public void setWebViewClient(MiuiWebViewClient client) {
    }

    public static void preloadNativeLibrary(Context context, Object unused) {
    }

    public static void setPerformaceModeEnabled(boolean enabled) {
    }

    /** Android's web view has no global MIUI settings. */
    public static GlobalSettings getGlobalSettings() {
        return null;
    }

    public static class GlobalSettings {
        public void setWebGLNoValidateEnabled(boolean enabled) {
        }
    }
}
