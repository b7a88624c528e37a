/*
 * GL view that renders on demand. Each onFrameAvailable from the active SurfaceTexture calls
 * requestRender, and onDrawFrame latches the newest image and draws it with that texture's
 * transform. onSurfaceCreated, on the GL thread, makes the texture name, SurfaceTexture and
 * Surface, then posts the Surface to the listener on the main thread. Switching to and from the
 * external texture happens in tasks queued to the GL thread. onMeasure fits the view to the
 * video's aspect ratio.
 */
package com.miui.webview.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.miui.webview.media.gles.DirectRenderer;
import com.miui.webview.media.gles.GLHelpers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The video view of a player. It owns a SurfaceTexture that the engine draws into, or draws an
 * external one (the page's) while that is in use, and shows the frames through DirectRenderer,
 * keeping the video's aspect ratio. Its surface is reported to the listener once GL is ready.
 */
public class VideoGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener, MediaPlayerClient.VideoRenderer {
    private final MediaPlayerImpl.SurfaceListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final DirectRenderer mRenderer = new DirectRenderer();
    private final float[] mTexMatrix = new float[16];
    /**
     * GL texture name that the attached SurfaceTexture samples from. It is replaced when the own
     * SurfaceTexture is re-attached after external use.
     */
    private int mTextureId;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private SurfaceTexture mExternalSurfaceTexture;
    /**
     * Chooses which texture onDrawFrame latches. It flips on the caller's thread, while the
     * matching attach or detach is queued to the GL thread.
     */
    private boolean mUsingExternal = false;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoGLSurfaceView(Context context, MediaPlayerImpl.SurfaceListener listener) {
        super(context);
        mListener = listener;
        // ES 2 context, with drawing only on requestRender rather than continuously.
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public Surface getSurface() {
        return mSurface;
    }

    public void setExternalSurfaceTexture(SurfaceTexture surfaceTexture) {
        mExternalSurfaceTexture = surfaceTexture;
    }

    public void clearExternalSurfaceTexture() {
        mExternalSurfaceTexture = null;
    }

    public void startUsingExternalSurfaceTexture() {
        final SurfaceTexture external = mExternalSurfaceTexture;
        // No-op without an external texture or when it is already in use, which keeps start and
        // stop calls paired.
        if (external == null || mUsingExternal) return;
        mUsingExternal = true;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Runs on the GL thread, where a context is current; the external texture takes
                // mTextureId so onDrawFrame draws it with the same name.
                external.attachToGLContext(mTextureId);
                external.setOnFrameAvailableListener(VideoGLSurfaceView.this);
            }
        });
    }

    public void stopUsingExternalSurfaceTexture() {
        final SurfaceTexture external = mExternalSurfaceTexture;
        if (external == null || !mUsingExternal) return;
        mUsingExternal = false;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                external.setOnFrameAvailableListener(null);
                external.detachFromGLContext();
                if (mSurfaceTexture != null) {
                    // The own SurfaceTexture moves to a fresh texture name instead of keeping the
                    // one the external texture was attached to.
                    mSurfaceTexture.detachFromGLContext();
                    mTextureId = GLHelpers.generateExternalTexture();
                    mSurfaceTexture.attachToGLContext(mTextureId);
                }
            }
        });
    }

    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // requestLayout makes onMeasure recompute the aspect-fit size.
        requestLayout();
    }

    public void release() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Queued so that the GL program and textures are freed on the GL thread with its
                // context current.
                if (mRenderer.isInited()) mRenderer.releaseGLProgram();
                if (mSurface != null) mSurface.release();
                if (mSurfaceTexture != null) mSurfaceTexture.release();
                mSurface = null;
                mSurfaceTexture = null;
            }
        });
    }

    @Override
    public void requestDraw() {
        requestRender();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with exact specs of 1080x1920 and a 1280x720 video: 1280*1920 = 2457600 is more
        // than 1080*720 = 777600, so height becomes 1080*720/1280 = 607, giving 1080x607.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs again whenever a new EGL context is made. The old Surface and SurfaceTexture are
        // released and replaced, and the listener then receives the new Surface.
        if (mSurface != null) mSurface.release();
        if (mSurfaceTexture != null) mSurfaceTexture.release();
        mTextureId = GLHelpers.generateExternalTexture();
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        final Surface surface = new Surface(mSurfaceTexture);
        mSurface = surface;
        mRenderer.initGLProgram();
        // Posted to the main thread because this runs on the GL thread. The final local fixes
        // which Surface is delivered even if a later callback replaces mSurface.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onSurfaceChanged(surface);
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mRenderer.updateViewport(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceTexture texture = mUsingExternal && mExternalSurfaceTexture != null ? mExternalSurfaceTexture
                : mSurfaceTexture;
        if (texture == null) return;
        // updateTexImage latches the newest frame on the GL thread; the matrix read next belongs
        // to that frame.
        texture.updateTexImage();
        texture.getTransformMatrix(mTexMatrix);
        mRenderer.drawFrame(mTextureId, mTexMatrix);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called from the producer's thread; requestRender only marks the view dirty for
        // the GL thread.
        requestRender();
    }
}
