/*
 * Declares handler methods, each annotated as called from native code, to start, slide, release,
 * reset, and enable or disable an overscroll slide.
 */
package com.miui.org.chromium.ui;

import com.miui.org.chromium.base.annotations.CalledByNative;

public interface SlideOverscrollHandler {
    @CalledByNative
    boolean start();

    @CalledByNative
    void setEnabled(boolean enabled);

    @CalledByNative
    void reset();

    @CalledByNative
    void slide(float displacement);

    @CalledByNative
    void release(boolean allowActivation);
}
