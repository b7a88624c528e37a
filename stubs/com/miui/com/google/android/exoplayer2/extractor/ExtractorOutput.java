// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): receives what an extractor finds.
package com.miui.com.google.android.exoplayer2.extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
