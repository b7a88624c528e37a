// Stand-in for ExoPlayer 2.8 (not served at that version): renderer factory type.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
