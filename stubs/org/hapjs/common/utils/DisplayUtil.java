// Stand-in for the quick-app framework's display helper (absent from this repo): screen size and the design-width scale between page units and pixels.
package org.hapjs.common.utils;

import android.content.Context;

import org.hapjs.runtime.Runtime;

public class DisplayUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels for a length in page units, where the screen is designWidth units wide. */
    public static float getRealPxByWidth(float designPx, int designWidth) {
        return designPx * getScreenWidth(Runtime.m().o()) / designWidth;
    }

    /** Page units for a length in pixels, where the screen is designWidth units wide. */
    public static float getDesignPxByWidth(float realPx, int designWidth) {
        return realPx * designWidth / getScreenWidth(Runtime.m().o());
    }
}
