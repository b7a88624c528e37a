package com.miui.hybrid.common.utils.io;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes closeable, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // ignore
        }
    }
}
