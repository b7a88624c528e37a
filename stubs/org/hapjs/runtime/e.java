// Stand-in for the quick-app framework's night mode query (absent from this repo): true when the system UI is dark.
package org.hapjs.runtime;

import android.content.res.Configuration;

public class e {
    public static boolean a() {
        int mode = Runtime.m().o().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
