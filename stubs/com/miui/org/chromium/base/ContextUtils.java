// Stand-in for the Chromium host's application-context holder (the host is absent from this repo):
// the process's Application.
package com.miui.org.chromium.base;

import android.content.Context;
import android.os.Process;

public class ContextUtils {
    private static Context sApplicationContext;

    /**
     * Here the current Application is fetched by reflection on first use, whereas Chromium's
     * returns only what initApplicationContext stored.
     */
    public static Context getApplicationContext() {
        if (sApplicationContext == null) {
            try {
                sApplicationContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sApplicationContext;
    }

    public static boolean isIsolatedProcess() {
        try {
            return (Boolean) Process.class.getMethod("isIsolated").invoke(null);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
