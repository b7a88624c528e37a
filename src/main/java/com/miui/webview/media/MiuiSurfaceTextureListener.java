package com.miui.webview.media;

import android.graphics.SurfaceTexture;

/** Tells the renderer's native listener that a frame is available on its SurfaceTexture. */
class MiuiSurfaceTextureListener implements SurfaceTexture.OnFrameAvailableListener {
    private final long mNativeSurfaceTextureListener;

    MiuiSurfaceTextureListener(long nativeSurfaceTextureListener) {
        mNativeSurfaceTextureListener = nativeSurfaceTextureListener;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        nativeFrameAvailable(mNativeSurfaceTextureListener);
    }

    private native void nativeFrameAvailable(long nativeSurfaceTextureListener);
}
