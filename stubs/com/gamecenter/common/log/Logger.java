// Stand-in for the game center common library's logger (absent from this repo): writes to logcat.
package com.gamecenter.common.log;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
