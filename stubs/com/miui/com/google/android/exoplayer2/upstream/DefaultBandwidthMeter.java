// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): estimates the bandwidth from transfers.
package com.miui.com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
