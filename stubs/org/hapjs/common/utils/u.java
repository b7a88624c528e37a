// Stand-in for the quick-app framework's process helper (absent from this repo): the current process name and whether it is the app's main process.
package org.hapjs.common.utils;

import android.app.Application;
import android.content.Context;

public class u {
    public static String a() {
        return Application.getProcessName();
    }

    public static boolean b(Context context) {
        String name = a();
        return name == null || name.equals(context.getPackageName());
    }
}
