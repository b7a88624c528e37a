// Stand-in for ExoPlayer 2.8 (not served at that version): track groups (not exposed by MediaPlayer).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
