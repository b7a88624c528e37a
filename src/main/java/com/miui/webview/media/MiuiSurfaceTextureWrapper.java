/*
 * Static entry points that native code calls to create, update and dispose of SurfaceTexture
 * objects.
 */
package com.miui.webview.media;

import android.graphics.SurfaceTexture;
import android.util.Log;

import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;

@JNINamespace("miui")
class MiuiSurfaceTextureWrapper {
    private static final String TAG = "MiuiVideo-SurfaceTexturePlatformWrapper";

    @CalledByNative
    private static SurfaceTexture create(int texName) {
        return new SurfaceTexture(texName);
    }

    @CalledByNative
    private static void destroy(SurfaceTexture surfaceTexture) {
        // The texture supplied by MiuiSurfaceTextureDelegate is left alone so its holder can keep
        // using it; any other texture loses its frame listener before release.
        if (MiuiSurfaceTextureDelegate.getSurfaceTexture() == surfaceTexture) {
            return;
        }

        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
    }

    @CalledByNative
    private static void setFrameAvailableCallback(SurfaceTexture surfaceTexture, long nativeSurfaceTextureListener) {
        // Frame-available events go to a MiuiSurfaceTextureListener built with the native listener
        // handle.
        surfaceTexture.setOnFrameAvailableListener(new MiuiSurfaceTextureListener(nativeSurfaceTextureListener));
    }

    @CalledByNative
    private static void updateTexImage(SurfaceTexture surfaceTexture) {
        // Errors are logged rather than thrown back to the native caller.
        try {
            surfaceTexture.updateTexImage();
        } catch (RuntimeException e) {
            Log.e(TAG, "Error calling updateTexImage", e);
        }
    }

    @CalledByNative
    private static void getTransformMatrix(SurfaceTexture surfaceTexture, float[] mtx) {
        surfaceTexture.getTransformMatrix(mtx);
    }

    @CalledByNative
    private static void attachToGLContext(SurfaceTexture surfaceTexture, int texName) {
        try {
            // Latches the latest frame as soon as the texture is attached; failures are logged.
            surfaceTexture.attachToGLContext(texName);
            updateTexImage(surfaceTexture);
        } catch (RuntimeException e) {
            Log.e(TAG, "Error calling attachToGLContext", e);
        }
    }

    @CalledByNative
    private static void detachFromGLContext(SurfaceTexture surfaceTexture) {
        try {
            surfaceTexture.detachFromGLContext();
        } catch (RuntimeException e) {
            Log.e(TAG, "Error calling detachFromGLContext", e);
        }
    }

    @CalledByNative
    private static void release(SurfaceTexture surfaceTexture) {
        surfaceTexture.release();
    }
}
