package com.miui.webview.cache;

import java.io.IOException;

/** Answers of an open, read or close request. */
public interface InputRequestListener {
    void onOpen(long length);

    void onRead(int length);

    void onClose();

    void onError(IOException e);
}
