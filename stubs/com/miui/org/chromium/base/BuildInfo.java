// Stand-in for the Chromium host's build-version helper (the host is absent from this repo).
package com.miui.org.chromium.base;

import android.os.Build;

public class BuildInfo {
    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
