/*
 * Holds one process-wide SurfaceTextureDelegate; getSurfaceTexture forwards to it, or returns null
 * when none is registered, and each registration replaces the last.
 */
package com.miui.webview.media;

import android.graphics.SurfaceTexture;

public class MiuiSurfaceTextureDelegate {
    public interface SurfaceTextureDelegate {
        public SurfaceTexture getSurfaceTexture();
    }

    private MiuiSurfaceTextureDelegate() {
    }

    private static SurfaceTextureDelegate mDelegate;

    public static void registerSurfaceTextureDelegate(SurfaceTextureDelegate delegate) {
        mDelegate = delegate;
    }

    public static SurfaceTexture getSurfaceTexture() {
        if (mDelegate != null) {
            return mDelegate.getSurfaceTexture();
        }
        return null;
    }
}
