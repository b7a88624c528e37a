// Stand-in for ExoPlayer 2.8 (not served at that version): file data source.
package com.google.android.exoplayer2.upstream;

public final class FileDataSource implements DataSource {
}
