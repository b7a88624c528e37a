package com.miui.webview.cache;

/** An input request that answers its listener; after each answer it takes the next request. */
class AsyncInputRequest extends InputRequest {
    private final InputRequestListener mListener;

    AsyncInputRequest(int id, RequestSpec spec, InputRequestListener listener) {
        super(id, spec);
        mListener = listener;
    }

    @Override
    void notifyOnOpen() {
        resetState();
        mListener.onOpen(mLength);
    }

    @Override
    void notifyOnRead() {
        resetState();
        mListener.onRead(mReadBytes);
    }

    @Override
    void notifyOnClose() {
        mListener.onClose();
    }

    @Override
    void notifyOnError() {
        mListener.onError(mErr);
    }
}
