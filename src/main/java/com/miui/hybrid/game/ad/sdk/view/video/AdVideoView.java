/*
 * A TextureView that registers itself as its own surface texture listener. It forwards surface
 * availability, surface destruction and layout to whichever of the two listener interfaces are
 * set, and calls both when both are set. onMeasure asks the attached VideoPlayer for the video
 * size and scales the view to that size within the height left after the minimum paddings. It
 * skips this in loading mode or while the size is unknown. Every setter that affects size calls
 * requestLayout.
 */
package com.miui.hybrid.game.ad.sdk.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Texture view that shows an ad video. It keeps the video's aspect ratio inside the space left
 * by the minimum top and bottom paddings; in loading mode it fills the whole space. Surface and
 * layout changes go to the listener in either of its two forms.
 */
public class AdVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface VideoSurfaceListener {
        void onSurfaceAvailable();

        void onSurfaceDestroyed();

        void onLayoutChanged(boolean changed, int left, int top, int right, int bottom);
    }

    public interface SurfaceTextureCallback {
        void onSurfaceTextureAvailable();

        void onSurfaceTextureDestroyed();

        void onSurfaceChanged(boolean changed, int left, int top, int right, int bottom);
    }

    private VideoPlayer player;
    private boolean loadingMode;
    private int minPaddingTop;
    private int minPaddingBottom;
    private VideoSurfaceListener surfaceListener;
    private SurfaceTextureCallback surfaceCallback;

    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because this class overloads setSurfaceTextureListener with its own
        // listener types. Those overloads only store a listener and never replace this
        // registration.
        super.setSurfaceTextureListener(this);
    }

    public void setVideoPlayer(VideoPlayer player) {
        this.player = player;
        requestLayout();
    }

    public void setPlayer(VideoPlayer player) {
        setVideoPlayer(player);
    }

    public void setLoadingMode(boolean loadingMode) {
        this.loadingMode = loadingMode;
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

    public void setSurfaceTextureListener(VideoSurfaceListener listener) {
        surfaceListener = listener;
    }

    public void setSurfaceTextureListener(SurfaceTextureCallback callback) {
        surfaceCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes of the specs are used; their modes are ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int videoWidth = player != null ? player.getVideoWidth() : 0;
        int videoHeight = player != null ? player.getVideoHeight() : 0;
        // A missing player or a zero size means the video size is not known yet. The view then
        // takes the full given size, which also keeps the divisions below from dividing by zero.
        if (loadingMode || videoWidth <= 0 || videoHeight <= 0) {
            setMeasuredDimension(width, height);
            return;
        }
        int space = Math.max(0, height - minPaddingTop - minPaddingBottom);
        int fitHeight = (int) ((long) width * videoHeight / videoWidth);
        if (fitHeight <= space) {
            setMeasuredDimension(width, fitHeight);
        } else {
            // The long casts keep the products from overflowing int. Example: 1080x1920 given,
            // paddings 100 and 200, so space is 1620. A 1920x1080 video gives fitHeight
            // 1080*1080/1920 = 607, which fits, so the view is 1080x607. A 720x1280 video gives
            // fitHeight 1920 > 1620, so the view becomes 1620*720/1280 = 911 wide and 1620 tall.
            setMeasuredDimension((int) ((long) space * videoWidth / videoHeight), space);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Forwarded after super.onLayout on every layout pass; changed tells whether the bounds
        // moved.
        super.onLayout(changed, left, top, right, bottom);
        if (surfaceListener != null) {
            surfaceListener.onLayoutChanged(changed, left, top, right, bottom);
        }
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceChanged(changed, left, top, right, bottom);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceAvailable();
        }
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceTextureAvailable();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroyed();
        }
        if (surfaceCallback != null) {
            surfaceCallback.onSurfaceTextureDestroyed();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself once the listeners
        // have run.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
