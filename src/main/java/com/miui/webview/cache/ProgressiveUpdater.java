package com.miui.webview.cache;

import java.util.Collections;

/** A progressive media has no manifest: its one key is its only track. */
class ProgressiveUpdater implements Updater {
    private final String mKey;
    private Listener mListener;

    ProgressiveUpdater(String key) {
        mKey = key;
    }

    @Override
    public void start() {
        if (mListener != null) mListener.onTracksParsed(this, Collections.singletonList(mKey));
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }
}
