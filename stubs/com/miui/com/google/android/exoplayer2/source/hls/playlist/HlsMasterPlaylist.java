// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): an HLS master playlist and its renditions.
package com.miui.com.google.android.exoplayer2.source.hls.playlist;

import com.miui.com.google.android.exoplayer2.Format;

import java.util.List;

public final class HlsMasterPlaylist extends HlsPlaylist {
    public static final class HlsUrl {
        public final String url;
        public final Format format;

        public HlsUrl(String url, Format format) {
            this.url = url;
            this.format = format;
        }
    }

    public final List<HlsUrl> variants;
    public final List<HlsUrl> audios;
    public final List<HlsUrl> subtitles;
    public final Format muxedAudioFormat;
    public final List<Format> muxedCaptionFormats;

    public HlsMasterPlaylist(String baseUri, List<String> tags, List<HlsUrl> variants, List<HlsUrl> audios,
            List<HlsUrl> subtitles, Format muxedAudioFormat, List<Format> muxedCaptionFormats) {
        super(baseUri, tags);
        // The lists are kept as passed, so later caller edits show through; the library wraps them
        // unmodifiable.
        this.variants = variants;
        this.audios = audios;
        this.subtitles = subtitles;
        this.muxedAudioFormat = muxedAudioFormat;
        this.muxedCaptionFormats = muxedCaptionFormats;
    }
}
