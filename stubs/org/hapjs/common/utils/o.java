// Stand-in for the quick-app framework's launch action helper (absent from this repo).
package org.hapjs.common.utils;

import android.content.Context;

public class o {
    /** The action that launches an app through the platform. */
    public static String a(Context context) {
        return context.getPackageName() + ".action.LAUNCH";
    }
}
