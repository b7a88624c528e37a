package com.miui.webview.media;

/** A preload whose work the subclass does; it reports completion and failure to its manager. */
public abstract class BasePreloadTask implements PreloadTask {
    private PreloadTaskListener mListener;
    private boolean mCanStop = false;

    public abstract boolean doPreloadWork();

    public abstract void stopPreloadWork();

    @Override
    public boolean startPreload() {
        mCanStop = false;
        return doPreloadWork();
    }

    @Override
    public void stopPreload() {
        stopPreloadWork();
    }

    @Override
    public boolean canStop() {
        return mCanStop;
    }

    @Override
    public void setPreloadTaskListener(PreloadTaskListener listener) {
        mListener = listener;
    }

    @Override
    public void onRemovedFromManager() {
    }

    /** Enough is preloaded: the task may now give way to another. */
    public void onPreloadCompleted() {
        if (mCanStop) return;
        mCanStop = true;
        if (mListener != null) mListener.onCanStopChanged(this);
    }

    public void onPreloadFailed() {
        if (mListener != null) mListener.onFailed(this);
    }
}
