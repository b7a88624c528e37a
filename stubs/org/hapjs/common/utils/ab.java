// Stand-in for the quick-app framework's stack trace helper (absent from this repo).
package org.hapjs.common.utils;

import android.util.Log;

public class ab {
    public static String a(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
