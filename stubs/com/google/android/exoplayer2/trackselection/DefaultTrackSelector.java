// Stand-in for ExoPlayer 2.8 (not served at that version): track selector (MediaPlayer picks the track itself).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
