// Stand-in for ExoPlayer 2.8 (not served at that version): media source events (none are sent here).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
