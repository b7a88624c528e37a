// Stand-in for ExoPlayer 2.8 (not served at that version): a media source.
package com.google.android.exoplayer2.source;

import android.os.Handler;

public interface MediaSource {
    void addEventListener(Handler handler, MediaSourceEventListener eventListener);
}
