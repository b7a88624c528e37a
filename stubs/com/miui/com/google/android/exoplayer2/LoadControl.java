// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): decides how much media the player buffers. The host's fork adds loadingComplete().
package com.miui.com.google.android.exoplayer2;

import com.miui.com.google.android.exoplayer2.source.TrackGroupArray;
import com.miui.com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.miui.com.google.android.exoplayer2.upstream.Allocator;

public interface LoadControl {
    void onPrepared();

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onStopped();

    void onReleased();

    Allocator getAllocator();

    boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering);

    boolean shouldContinueLoading(long bufferedDurationUs);

    void loadingComplete();
}
