// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the container parsers belong to the host's player; this build has none, so no stream is recognized.
package com.miui.com.google.android.exoplayer2.extractor;

public abstract class ContainerExtractor implements Extractor {
    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
