// Stand-in for the game center common library's application holder (absent from this repo).
package com.gamecenter.common;

import android.content.Context;

public class GlobalApp {
    private static Context app;
    private static boolean debug;
    private static String tag;

    public static void init(Context context, boolean isDebug, String logTag) {
        app = context;
        debug = isDebug;
        tag = logTag;
    }
}
