// Stand-in for the quick-app framework's advertising id lookup (absent from this repo): ad services are not rebuilt, so there is no id.
package org.hapjs.common.utils;

import android.content.Context;

public class d {
    public static String a(Context context) {
        return "";
    }
}
