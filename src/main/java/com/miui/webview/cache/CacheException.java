package com.miui.webview.cache;

import java.io.IOException;

public class CacheException extends IOException {
    public CacheException(String message) {
        super(message);
    }

    public CacheException(String message, Exception cause) {
        super(message, cause);
    }

    /** A request that the cached data cannot answer, such as a position past the end. */
    public static class InvalidException extends CacheException {
        public InvalidException(String message) {
            super(message);
        }
    }

    /** Writing to the disk cache failed. */
    public static class DiskException extends CacheException {
        public DiskException(IOException cause) {
            super("disk error", cause);
        }
    }
}
