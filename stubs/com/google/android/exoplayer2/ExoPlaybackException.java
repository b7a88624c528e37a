// Stand-in for ExoPlayer 2.8 (not served at that version): playback error; type holds the MediaPlayer error code.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public final int type;

    ExoPlaybackException(int type, String message) {
        super(message);
        this.type = type;
    }
}
