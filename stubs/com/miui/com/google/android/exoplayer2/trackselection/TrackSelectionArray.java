// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the selected track of each renderer (null where none).
package com.miui.com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;
    private final Object[] trackSelections;

    public TrackSelectionArray(Object... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public Object get(int index) {
        return trackSelections[index];
    }
}
