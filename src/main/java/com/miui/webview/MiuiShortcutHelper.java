/*
 * Supplies native code with four sizes in dp, read from dimension resources of the application
 * context: the ideal and minimum home screen icon sizes, then the ideal and minimum splash image
 * sizes. Each resource is read in pixels, divided by the display density and rounded. The minimum
 * icon size is instead derived from the ideal icon resource.
 */
package com.miui.webview;

import android.content.Context;

import com.miui.com.android.webview.chromium.RR;
import com.miui.org.chromium.base.ContextUtils;
import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;

/**
 * Provides home screen icon and splash image sizes to native code.
 */
@JNINamespace("miui")
class MiuiShortcutHelper {
    /**
     * Returns the ideal and minimum sizes (in dp) that webapp's icons and splash images should have.
     */
    @SuppressWarnings("unused")
    @CalledByNative
    private static int[] getHomeScreenIconAndSplashImageSizes() {
        Context context = ContextUtils.getApplicationContext();

        // Native code reads by position, so the order ideal icon, minimum icon, ideal splash,
        // minimum splash must be kept.
        int[] sizes = new int[4];
        sizes[0] = getIdealHomescreenIconSizeInDp(context);
        sizes[1] = getMinimumHomescreenIconSizeInDp(context);
        sizes[2] = getIdealSplashImageSizeInDp(context);
        sizes[3] = getMinimumSplashImageSizeInDp(context);
        return sizes;
    }

    private static int getIdealHomescreenIconSizeInDp(Context context) {
        return getIdealSizeFromResourceInDp(context, RR.dimen.webapp_home_screen_icon_size_ideal);
    }

    private static int getMinimumHomescreenIconSizeInDp(Context context) {
        // Example: with an ideal of 48dp at density 3, getDimension yields 144px, so ideal/scale
        // is 48, and 48 * 2 / 3 rounds to 32. At density 1 the factor is 0, so the minimum is 0.
        float ideal = context.getResources().getDimension(
                RR.dimen.webapp_home_screen_icon_size_ideal);
        float scale = context.getResources().getDisplayMetrics().density;

        // The ideal size in dp, scaled by (density - 1) / density.
        float sizeInDp = (ideal / scale) * (scale - 1f) / scale;
        return Math.round(sizeInDp);
    }

    private static int getIdealSplashImageSizeInDp(Context context) {
        return getIdealSizeFromResourceInDp(context, RR.dimen.webapp_splash_image_size_ideal);
    }

    private static int getMinimumSplashImageSizeInDp(Context context) {
        return getIdealSizeFromResourceInDp(context, RR.dimen.webapp_splash_image_size_minimum);
    }

    private static int getIdealSizeFromResourceInDp(Context context, int resourceId) {
        float ideal = context.getResources().getDimension(resourceId);
        float deviceScaleFactor = context.getResources().getDisplayMetrics().density;
        // Example: 144px at density 3 gives 48. Math.round rounds half up instead of truncating,
        // so a quotient of 1.5 becomes 2.
        return Math.round(ideal / deviceScaleFactor);
    }
}
