// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): makes the data sources of an HLS media, per data type.
package com.miui.com.google.android.exoplayer2.source.hls;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;

public interface HlsDataSourceFactory {
    DataSource createDataSource(int dataType);
}
