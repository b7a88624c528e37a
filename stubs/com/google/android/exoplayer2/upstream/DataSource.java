// Stand-in for ExoPlayer 2.8 (not served at that version): data source; MediaPlayer reads the media itself.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
