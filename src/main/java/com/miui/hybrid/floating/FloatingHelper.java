package com.miui.hybrid.floating;

import android.content.Context;

/**
 * Knows the floating process, which hosts FloatingActivity.
 */
public class FloatingHelper {
    private static final String PROCESS_SUFFIX = ":floating";

    public static boolean isFloatingProcess(Context context) {
        String process = org.hapjs.common.utils.u.a();
        return process != null && process.equals(context.getPackageName() + PROCESS_SUFFIX);
    }

    /**
     * Sets up the floating process: its views load images through Fresco.
     */
    public static void init(Context context) {
        org.hapjs.common.utils.l.a(context.getApplicationContext());
    }
}
