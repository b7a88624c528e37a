/*
 * Registers itself as its own texture listener and wraps each new SurfaceTexture in a Surface for
 * the player, releasing it when the texture goes. Surface and layout events are forwarded to an
 * optional SurfaceListener. The player may be set before or after the surface exists, and either
 * order ends with the player holding the current surface.
 */
package com.miui.hybrid.features.internal.ad.view.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Texture view of an ad video. It hands its surface to the player and keeps the video's aspect
 * ratio inside the space left by the minimum top and bottom paddings.
 */
public class AdVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface SurfaceListener {
        void onSurfaceTextureAvailable();

        void onSurfaceTextureDestroyed();

        void onLayoutChanged(boolean isLandscape, int left, int top, int right, int bottom);
    }

    private VideoPlayer player;
    private SurfaceListener listener;
    private Surface surface;
    private int minPaddingTop;
    private int minPaddingBottom;

    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is named because this class's setSurfaceTextureListener takes a SurfaceListener;
        // the platform method is what registers this view for texture callbacks.
        super.setSurfaceTextureListener(this);
    }

    public void setVideoPlayer(VideoPlayer player) {
        this.player = player;
        if (surface != null) {
            player.setSurface(surface);
        }
        // Relayout so onMeasure reads the new player's video size.
        requestLayout();
    }

    public void setMinPaddingTop(int padding) {
        minPaddingTop = padding;
        requestLayout();
    }

    public void setMinPaddingBottom(int padding) {
        minPaddingBottom = padding;
        requestLayout();
    }

    public void setSurfaceTextureListener(SurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int videoWidth = player != null ? player.getVideoWidth() : 0;
        int videoHeight = player != null ? player.getVideoHeight() : 0;
        // With no player or no known video size, the view takes the whole size it was offered.
        if (videoWidth <= 0 || videoHeight <= 0) {
            setMeasuredDimension(width, height);
            return;
        }
        // Example: offered 1080x1920 with paddings 200 and 300, space is 1420. A 1280x720 video
        // gives fitHeight 1080*720/1280 = 607, which fits, so the view is 1080x607. A 720x1280
        // video gives 1920, above 1420, so the view is 798x1420 (1420*720/1280). The long casts
        // stop the products from overflowing int.
        int space = Math.max(0, height - minPaddingTop - minPaddingBottom);
        int fitHeight = (int) ((long) width * videoHeight / videoWidth);
        if (fitHeight <= space) {
            setMeasuredDimension(width, fitHeight);
        } else {
            setMeasuredDimension((int) ((long) space * videoWidth / videoHeight), space);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            listener.onLayoutChanged(landscape, left, top, right, bottom);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Whichever of setVideoPlayer and this callback comes last is the one that hands the
        // surface to the player.
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
        if (listener != null) {
            listener.onSurfaceTextureAvailable();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        if (listener != null) {
            listener.onSurfaceTextureDestroyed();
        }
        // True lets TextureView release the SurfaceTexture, since the Surface wrapping it is
        // already released and the player has let go of it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
