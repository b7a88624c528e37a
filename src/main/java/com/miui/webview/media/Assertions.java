/*
 * Static guards the media classes call to fail at once with the standard exception for each kind
 * of check.
 */
package com.miui.webview.media;

import android.os.Looper;

/** Argument and state checks of the media classes; each throws when its condition fails. */
final class Assertions {
    private Assertions() {
    }

    static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    /**
     * Returns its argument, so the check can sit inside an assignment.
     */
    static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /**
     * Compares loopers, so a thread with no looper at all, where myLooper is null, also fails.
     */
    static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }
}
