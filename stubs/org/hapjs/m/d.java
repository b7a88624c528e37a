// Stand-in for the quick-app framework's shortcut prompt records (absent from this repo): when the user last refused a shortcut and when they asked not to be asked again.
package org.hapjs.m;

import android.content.Context;
import android.content.SharedPreferences;

import org.hapjs.runtime.Runtime;

public class d {
    private static final String PREFS = "shortcut_prompt";

    private static SharedPreferences prefs() {
        return Runtime.m().o().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Records that the shortcut dialog of pkg was refused at time. */
    public static void a(String pkg, long time) {
        prefs().edit().putLong("refused:" + pkg, time).apply();
    }

    /** Records that pkg is not to be prompted again, from time. */
    public static void b(String pkg, long time) {
        prefs().edit().putLong("forbidden:" + pkg, time).apply();
    }

    public static long a(String pkg) {
        return prefs().getLong("refused:" + pkg, 0);
    }

    public static long b(String pkg) {
        return prefs().getLong("forbidden:" + pkg, 0);
    }
}
