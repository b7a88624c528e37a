package com.miui.webview;

import com.miui.org.chromium.ui.SlideOverscrollHandler;

/**
 * Handles the horizontal slide past a page's edge (for back and forward). By default it takes no
 * slide: start() returns false and the rest does nothing.
 */
public class MiuiSlideOverscrollHandler implements SlideOverscrollHandler {
    @Override
    public boolean start() {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void slide(float displacement) {
    }

    @Override
    public void release(boolean allowActivation) {
    }
}
