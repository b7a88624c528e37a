// Stand-in for ExoPlayer 2.8 (not served at that version): user-agent helper.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.4";
    }
}
