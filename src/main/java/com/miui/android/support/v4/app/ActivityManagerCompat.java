package com.miui.android.support.v4.app;

import android.app.ActivityManager;
import android.os.Build;

import com.miui.android.support.annotation.NonNull;

/**
 * Helper for accessing features in {@link android.app.ActivityManager}.
 */
public final class ActivityManagerCompat {
    /**
     * The class holds only static helpers, and this private constructor blocks instantiation.
     */
    private ActivityManagerCompat() {
    }

    /**
     * <p>Returns true if this is a low-RAM device.</p>
     *
     * <div class="note">
     * <p>Note:</p> On devices running API 18 or earlier the
     * value returned will always be {@code false}.
     * </div>
     *
     * @param am The ActivityManager instance to use.
     * @return Returns true if this is a low-RAM device or false for normal devices.
     */
    public static boolean isLowRamDevice(@NonNull ActivityManager am) {
        // ActivityManager.isLowRamDevice exists only from API 19. Calling it on an older release
        // fails with NoSuchMethodError, so those releases report false.
        if (Build.VERSION.SDK_INT >= 19) {
            return am.isLowRamDevice();
        } else {
            return false;
        }
    }
}
