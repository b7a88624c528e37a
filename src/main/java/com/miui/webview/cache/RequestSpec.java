package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Map;

/** What an input request reads, and how upstream is asked for it. Flag 1: ignore disk errors. */
public class RequestSpec {
    public final DataSpec spec;
    public final String mUserAgent;
    public final Map<String, String> mHeaders;
    public final int mFlag;

    public RequestSpec(DataSpec spec, String userAgent, Map<String, String> headers, int flag) {
        this.spec = spec;
        this.mUserAgent = userAgent;
        this.mHeaders = headers;
        this.mFlag = flag;
    }
}
