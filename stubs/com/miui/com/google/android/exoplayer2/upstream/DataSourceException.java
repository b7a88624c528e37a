// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a source error with a reason code.
package com.miui.com.google.android.exoplayer2.upstream;

import java.io.IOException;

public final class DataSourceException extends IOException {
    public static final int POSITION_OUT_OF_RANGE = 0;

    public final int reason;

    public DataSourceException(int reason) {
        super("DataSource error, reason " + reason);
        this.reason = reason;
    }
}
