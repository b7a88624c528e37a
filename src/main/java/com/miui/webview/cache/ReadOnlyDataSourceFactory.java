/*
 * Each call returns a new ReadOnlyDataSource, so sources are never shared between loads.
 */
package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;

/** Makes ReadOnlyDataSources over the download cache. */
public class ReadOnlyDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new ReadOnlyDataSource();
    }
}
