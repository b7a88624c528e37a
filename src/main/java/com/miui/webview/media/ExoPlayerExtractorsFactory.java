package com.miui.webview.media;

import com.miui.com.google.android.exoplayer2.extractor.Extractor;
import com.miui.com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Arrays;

/**
 * The extractors for progressive media: those of MetadataRetriever, whose last one, MockExtractor,
 * filters out HLS playlists. createExtractorsWithoutFilter leaves that filter out.
 */
class ExoPlayerExtractorsFactory implements ExtractorsFactory {
    @Override
    public synchronized Extractor[] createExtractors() {
        return MetadataRetriever.createExtractors();
    }

    public synchronized Extractor[] createExtractorsWithoutFilter() {
        Extractor[] extractors = MetadataRetriever.createExtractors();
        return Arrays.copyOf(extractors, extractors.length - 1);
    }
}
