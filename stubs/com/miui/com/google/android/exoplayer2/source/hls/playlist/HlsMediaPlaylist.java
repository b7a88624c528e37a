// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): an HLS media playlist.
package com.miui.com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

public final class HlsMediaPlaylist extends HlsPlaylist {
    public final boolean hasEndTag;
    public final long durationUs;

    public HlsMediaPlaylist(String baseUri, List<String> tags, boolean hasEndTag, long durationUs) {
        super(baseUri, tags);
        this.hasEndTag = hasEndTag;
        this.durationUs = durationUs;
    }
}
