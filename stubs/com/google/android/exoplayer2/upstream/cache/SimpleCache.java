// Stand-in for ExoPlayer 2.8 (not served at that version): media cache; MediaPlayer streams without it, so it only makes its folder.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache {
    public SimpleCache(File dir, LeastRecentlyUsedCacheEvictor evictor) {
        dir.mkdirs();
    }
}
