// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): hands out buffer memory.
package com.miui.com.google.android.exoplayer2.upstream;

public interface Allocator {
    int getTotalBytesAllocated();
}
