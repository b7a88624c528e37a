// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): events of adaptive media loading.
package com.miui.com.google.android.exoplayer2.source;

import android.os.Handler;

public interface AdaptiveMediaSourceEventListener {
    final class EventDispatcher {
        private final Handler handler;
        private final AdaptiveMediaSourceEventListener listener;

        public EventDispatcher(Handler handler, AdaptiveMediaSourceEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
