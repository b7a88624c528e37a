// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): makes FileDataSources.
package com.miui.com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new FileDataSource();
    }
}
