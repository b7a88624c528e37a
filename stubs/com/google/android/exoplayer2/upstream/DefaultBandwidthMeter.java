// Stand-in for ExoPlayer 2.8 (not served at that version): bandwidth meter (nothing is measured).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
