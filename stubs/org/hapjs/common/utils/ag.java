// Stand-in for the quick-app framework's thread helper (absent from this repo).
package org.hapjs.common.utils;

import android.os.Looper;

public class ag {
    /** True on the main thread. */
    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
