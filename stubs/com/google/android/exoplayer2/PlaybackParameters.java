// Stand-in for ExoPlayer 2.8 (not served at that version): playback speed parameters (always normal speed here).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
