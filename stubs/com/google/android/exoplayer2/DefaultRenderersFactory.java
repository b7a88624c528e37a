// Stand-in for ExoPlayer 2.8 (not served at that version): carries the context the MediaPlayer-backed player needs.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context.getApplicationContext();
    }
}
