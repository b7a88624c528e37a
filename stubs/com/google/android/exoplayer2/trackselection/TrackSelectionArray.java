// Stand-in for ExoPlayer 2.8 (not served at that version): selected tracks (not exposed by MediaPlayer).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
