package com.miui.webview.media;

import android.content.Context;

/**
 * Hands out the engines a player may try, one after another: each call gives the next one, and
 * null when none is left. Android's MediaPlayer is the only engine this build has.
 */
class PlayerEngineFactory {
    private int mNext = 0;

    public MediaPlayerEngine createNextEngine(PlayerEngineListener listener, Context context,
            MediaPlayerManager.MediaSourceParams params) {
        if (mNext++ == 0) {
            return new AndroidEngine(listener, context);
        }
        return null;
    }
}
