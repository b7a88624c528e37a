package com.miui.webview;

/** Told when process-wide settings change; properties is the mask of the changed settings. */
public interface MiuiGlobalSettingsListener {
    void onSettingsChange(MiuiGlobalSettings settings, int properties);
}
