/*
 * Shows a media player's video in a single floating overlay window that the user can drag, fling
 * and pinch-resize outside the page. Touches enter through onTouchEvent and go to a
 * GestureDetector and a ScaleGestureDetector. Drags and flings move the window by rewriting
 * mWindowLayoutParams and pushing it to the WindowManager, and a short animation pulls the window
 * back whenever it ends up clear of a boundary inset from the display. requestFloatVideo attaches
 * a player and shows the window, and exitFloatVideo undoes both; Assertions on mAttached and
 * mIsShowing enforce that order. Player status, size and permission callbacks are forwarded to
 * FloatVideoView so its controls track playback.
 */
package com.miui.webview.media;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.miui.com.android.webview.chromium.WebViewDelegateFactory;
import com.miui.org.chromium.base.ResourcesContextWrapperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance acts as the listener for gestures, scaling, orientation changes and
 * data-network permission answers. All of them therefore act on the same window params.
 */
public class FloatVideoController implements
        GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener, ScreenOrientationListener.ScreenOrientationObserver,
        VideoDataNetworkShadow.OnPermissionListener {


    private static final String TAG = "FloatVideoController";
    private static final boolean mDebug = false;


    /**
     * The minimums stay fixed. The maximums are overwritten in the constructor with a square of
     * four fifths of the display's longer side.
     */
    public static final int MIN_VIDEO_WIDTH = 420;
    public static final int MIN_VIDEO_HEIGHT = 240;
    public static int MAX_VIDEO_WIDTH = 1280;
    public static int MAX_VIDEO_HEIGHT = 720;

    /**
     * Each edge of mBoundaryRect is inset by this amount from the display. It is also how far a
     * window that was pulled back reaches inside that boundary.
     */
    private static final int BOUNDARY_OFFSET = 120;

    /**
     * Limit in milliseconds between the oldest and newest sampled move points. A fling whose
     * samples span more than this is ignored.
     */
    private static final int FLING_TIMESTAMP_INTERVAL = 100;
    /**
     * Capacity of the SlidingWindow of recent move points that the fling velocity is computed
     * from.
     */
    private static final int FLING_POINT_SIZE = 4;

    /**
     * Pixels the pinch span must change within one scale event before the view zooms.
     */
    private static final float MIN_PINCH_SPAN = 5f;

    /**
     * The defaults are replaced in the constructor by a square whose side is INIT_RATIO times the
     * display's shorter side.
     */
    private static float INIT_RATIO = 0.618f;
    public static int DEFAULT_VIDEO_VIEW_WIDTH = 600;
    public static int DEFAULT_VIDEO_VIEW_HEIGHT = 450;

    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static FloatVideoController mController;

    protected MediaPlayerClient.PermissionCallback mCallback = null;

    private WindowManager.LayoutParams mWindowLayoutParams;
    private Context mContext;
    private WindowManager mWindowManager;
    private FloatVideoView mFloatVideoView;

    private Rect mBoundaryRect;

    private Handler mHandler;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Holds the window's position when the gesture started, not the finger's raw coordinates.
     * onScroll adds the finger's total displacement to it.
     */
    private float mDownRawX, mDownRawY;
    /**
     * Set from a second pointer going down until the last pointer goes up. While set, dragging and
     * fling sampling are suppressed.
     */
    private boolean mInScaleMode = false;
    private SlidingWindow mSlidingWindow;
    private ValueAnimator mOutOfBoundaryAnimator;
    private OutOfBoundaryTypeEvaluator mOutOfBoundaryTypeEvaluator;
    private Animator mFlingAnimator;

    private boolean mAttached = false;
    private boolean mIsShowing = false;
    /**
     * Set while the data-network prompt is up. Pinch and tap handling are then disabled, but
     * dragging still works.
     */
    private boolean mOnlyScrollEnable = false;
    private Rect mFloatVideoRect = new Rect();


    private static final int OUTOFBOUNDARY_ANIMATOR_TIME = 100;
    /**
     * These thresholds shape adjustVelocity's curve. The square of the offset, 2500, is where the
     * square-root section ends.
     */
    private static final int VELOCITY_SQUARE_BEGIN = 100 * 1;
    private static final int VELOCITY_SQUARE_OFFSET = 50 * 1;

    /**
     * Bounds in milliseconds for fling animations. 200 is also the fixed duration of the short and
     * rebound cases.
     */
    private static final int FLING_MIN_DURATION = 200 * 1;
    private static final int FLING_MAX_DURATION = 400 * 1;

    private int[] location = new int[2];

    protected static FloatVideoController getInstance() {
        if (mController == null) {
            mController = new FloatVideoController();
        }
        return mController;
    }

    /**
     * Display size is read before the default and maximum sizes are derived from it.
     * initLayoutParams runs last because it uses the new defaults.
     */
    protected FloatVideoController() {
        mContext = ResourcesContextWrapperFactory.get(
                WebViewDelegateFactory.getWebViewDelegate().getApplication());
        mWindowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        mFloatVideoView = new FloatVideoView(mContext, this);
        mHandler = new Handler(Looper.getMainLooper());
        mGestureDetector = new GestureDetector(this);
        mGestureDetector.setOnDoubleTapListener(this);
        mScaleGestureDetector = new ScaleGestureDetector(mContext, this);
        mScaleGestureDetector.setQuickScaleEnabled(false);

        updateDisplayParams();
        // On a 1080x2340 display the default becomes 1080*0.618 = 667 square, and the maximum
        // becomes 2340*4/5 = 1872 square.
        DEFAULT_VIDEO_VIEW_WIDTH = (int) (Math.min(mDisplayWidth, mDisplayHeight) * INIT_RATIO);
        DEFAULT_VIDEO_VIEW_HEIGHT = DEFAULT_VIDEO_VIEW_WIDTH;

        MAX_VIDEO_WIDTH = Math.max(mDisplayWidth, mDisplayHeight) * 4 / 5;
        MAX_VIDEO_HEIGHT = MAX_VIDEO_WIDTH;

        initLayoutParams();
    }

    private int mDisplayWidth;
    private int mDisplayHeight;




    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Uses the overlay window type from API 26 on and the system alert type before that. Top-left
     * gravity makes x and y plain offsets from the display's top-left corner.
     */
    private void initLayoutParams() {
        mWindowLayoutParams = new WindowManager.LayoutParams();

        mWindowLayoutParams.type = (Build.VERSION.SDK_INT >= 26)
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mWindowLayoutParams.width = DEFAULT_VIDEO_VIEW_WIDTH;
        mWindowLayoutParams.height = DEFAULT_VIDEO_VIEW_HEIGHT;
        mWindowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch modal, so touches outside the window reach whatever lies
        // below it. No layout limits lets the window sit partly off screen, which the fling
        // rebound depends on.
        mWindowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }



    /**
     * Updates its own scale-mode and sampling state first, then feeds both detectors.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(ev);
                break;
            case MotionEvent.ACTION_UP:
                mInScaleMode = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mInScaleMode = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                break;
        }

        // A non-short-circuit OR is used so that the scale detector sees every event even when the
        // gesture detector has already handled it.
        boolean handled = mGestureDetector.onTouchEvent(ev) |
                mScaleGestureDetector.onTouchEvent(ev);

        // Snaps back on release only if no fling started. A fling snaps back through
        // mFlingAnimatorListener when it ends.
        if (mFlingAnimator == null &&
                ev.getActionMasked() == MotionEvent.ACTION_UP) {
            resetVideoViewPostionIfNeed();
        }

        return handled;
    }

    /**
     * Decides from the raw span change rather than the scale factor. Growth above MIN_PINCH_SPAN
     * calls zoomOut, shrinkage beyond it calls zoomIn, and smaller changes are not consumed.
     */
    public boolean onScale(ScaleGestureDetector detector) {
        if (mOnlyScrollEnable) {
            return false;
        }

        detector.getScaleFactor();
        if (detector.getCurrentSpan() - detector.getPreviousSpan()
                > MIN_PINCH_SPAN) {
            mFloatVideoView.zoomOut();
            return true;
        }
        if (detector.getCurrentSpan() - detector.getPreviousSpan()
                < -MIN_PINCH_SPAN) {
            mFloatVideoView.zoomIn();
            return true;
        }
        return false;
    }

    private boolean mNeedResumeOnScaleEnd = false;

    /**
     * Remembers whether playback was running so that onScaleEnd can resume it. Playback stays
     * paused for the whole pinch.
     */
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (mOnlyScrollEnable) {
            return false;
        }
        if (mPlayer != null) {
            mNeedResumeOnScaleEnd = mIsPlaying;
            mFloatVideoView.onVideoPaused();
            mPlayer.pause();
        }
        mFloatVideoView.hideButtons();
        return true;
    }

    private boolean mIsPlaying = false;

    /**
     * Folds the view's scale transform into the real window size and then resets the transform.
     * For example, width 600 at scaleX 1.25 becomes a 750-pixel window at scale 1.
     */
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (mOnlyScrollEnable) {
            return;
        }

        updateViewLayoutSize(
                Math.round(mFloatVideoView.getWidth() * mFloatVideoView.getScaleX()),
                Math.round(mFloatVideoView.getHeight() * mFloatVideoView.getScaleY()));

        mFloatVideoView.setScaleX(1f);
        mFloatVideoView.setScaleY(1f);
        mFloatVideoView.setScaleFactor(1f);
        mFloatVideoView.showButtons();

        if (mNeedResumeOnScaleEnd) {
            if (mPlayer != null) {
                mPlayer.start();
            }
            mNeedResumeOnScaleEnd = false;
        }

        resetVideoViewPostionIfNeed();
    }

    /**
     * Records where the window was, so each onScroll can place it relative to the start instead of
     * adding up per-event deltas.
     */
    public boolean onDown(MotionEvent ev) {
        mDownRawX = mWindowLayoutParams.x;
        mDownRawY = mWindowLayoutParams.y;
        return true;
    }

    /**
     * Ignores the detector's velocities and uses the speed computed from its own sampled points.
     * Any running fling is cancelled before the new one is built.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        Speed velocity = calculateFlingVelocity();
        if (velocity == null) {
            return false;
        }
        resetFlingAnimation();
        Animator xAnimators = getXAnimators(velocity.velocityX);
        Animator yAnimators = getYAnimators(velocity.velocityY);
        List<Animator> animators = new ArrayList<Animator>(2);
        if (xAnimators != null) {
            animators.add(xAnimators);
        }
        if (yAnimators != null) {
            animators.add(yAnimators);
        }
        // Both axes produced no animator, for example because their adjusted speeds were below 1
        // pixel per second.
        if (animators.size() == 0) {
            mFlingAnimator = null;
            return false;
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.start();
        set.addListener(mFlingAnimatorListener);
        mFlingAnimator = set;
        return true;
    }

    public void onLongPress(MotionEvent e) {
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }

    /**
     * e1 is the down event, so the new position is the start position plus the total finger
     * travel. For example, a window at x=100 with the finger moved from raw 500 to 560 goes to
     * x=160.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        if (mInScaleMode) {
            return false;
        }

        updateViewLayoutPosition(
                Math.round(mDownRawX + e2.getRawX() - e1.getRawX()),
                Math.round(mDownRawY + e2.getRawY() - e1.getRawY()));
        return true;
    }

    public boolean onSingleTapUp(MotionEvent ev) {
        return true;
    }

    /**
     * The tap is always consumed. It reaches the view only when the window is not in scroll-only
     * mode.
     */
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (mOnlyScrollEnable) {
            return true;
        }

        mFloatVideoView.onSingleTapConfirmed();
        return true;
    }

    /**
     * Compares twice the distance between the centres with the sum of the sizes on each axis, so
     * rectangles that touch also count. For example, 0..100 against 100..200 gives |100-300| = 200
     * <= 200, which is true.
     */
    public boolean crossRect(Rect r1, Rect r2) {
        return Math.abs(r1.left + r1.right - r2.left - r2.right) <=
                (Math.abs(r1.width()) + Math.abs(r2.width()))
                && Math.abs(r1.top + r1.bottom - r2.top - r2.bottom) <=
                (Math.abs(r1.height()) + Math.abs(r2.height()));
    }

    /**
     * A request outside the min/max range is dropped without change. Otherwise one side is shrunk
     * to the video's aspect ratio. For example, a 1920x1080 video asked for 600x600 gets a height
     * of 1080*600/1920 = 337.
     */
    public void updateVideoViewSize(int width, int height) {
        // make sure view not too small / big
        if (width < MIN_VIDEO_WIDTH || height < MIN_VIDEO_HEIGHT ||
                width > MAX_VIDEO_WIDTH || height > MAX_VIDEO_HEIGHT) {
            return;
        }

        // make sure view takes correct aspect ratio
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (mVideoWidth * height > width * mVideoHeight) {
                height = mVideoHeight * width / mVideoWidth;
            } else if (mVideoWidth * height < width * mVideoHeight) {
                width = mVideoWidth * height / mVideoHeight;
            }
        }

        updateViewLayoutSize(width, height);
        mFloatVideoView.requestLayout();
    }

    /**
     * Scales the current window size by alpha. The result passes through the same range check, so
     * a factor that leaves the range keeps the size as it is.
     */
    public void updateVideoViewSizeByAlpha(float alpha) {
        updateVideoViewSize(Math.round(mWindowLayoutParams.width * alpha)
                , Math.round(mWindowLayoutParams.height * alpha));
    }

    private MediaPlayerClient.VideoRenderer mRenderer;

    public MediaPlayer getMediaPlayer() {
        return mPlayer;
    }


    public void setMediaPlayer(MediaPlayer player) {
        mPlayer = player;
    }


    /**
     * Stores the callback and posts the UI work to the main looper. There the video pauses and the
     * shadow is shown with this controller as its listener.
     */
    public void onRequestPermission(MediaPlayer player, MediaPlayerClient.PermissionCallback callback) {
        mCallback = callback;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                pause();
                mFloatVideoView.showDataNetworkShadow(true, FloatVideoController.this);
            }
        });
    }


    public void onPermission(boolean permit) {
        this.permissionCallback(permit);
    }

    /**
     * Posted to the main looper. It answers only when a callback was stored. On refusal the player
     * is switched to display mode 0, the same value enterInline uses, before false is reported.
     */
    public void permissionCallback(final boolean permit) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mFloatVideoView.showDataNetworkShadow(false, null);
                    if (permit) {
                        mCallback.onPermission(true);
                    } else {
                        if (mPlayer != null) {
                            mPlayer.switchDisplayMode(0, null);
                        }
                        mCallback.onPermission(false);
                    }
                }
            }
        });
    }

    public void play() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void seek(int timestamp) {
        if (mPlayer != null) {
            mPlayer.seekTo(timestamp);
        }
    }

    public void enterFullscreen() {
        if (mPlayer != null) {
            mPlayer.switchDisplayMode(1, null);
        }
    }

    public void enterInline() {
        if (mPlayer != null) {
            mPlayer.switchDisplayMode(0, null);
        }
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public long getCurrentPosition() {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    private MediaPlayer mPlayer;

    /**
     * Requires an attached player. Running animations are cancelled first, so nothing keeps moving
     * the window after the video view is removed.
     */
    private void dettach() {
        Assertions.checkArgument(mAttached);

        resetOutOfBoundaryAnimation();
        resetFlingAnimation();

        mFloatVideoView.removeVideoView();
        setOnlyScrollEnable(false);

        mAttached = false;
    }

    /**
     * Requires a showing window; it is the counterpart of show.
     */
    private void dismiss() {
        Assertions.checkArgument(mIsShowing);
        resetVideoInScreen();
        mWindowManager.removeView(mFloatVideoView);

        // Undoes the registrations made in show. resetVideoInScreen, called above while the view
        // is still added, brings the params back inside the display for the next show.
        mContext.unregisterReceiver(mSwitchUserReceiver);
        ScreenOrientationListener.getInstance().removeObserver(this);

        mIsShowing = false;
    }


    /**
     * mPlayer and mRenderer must already be set, as requestFloatVideo does. The video size is read
     * here so the first resize in show can apply the aspect ratio.
     */
    private void attach(View container) {
        Assertions.checkArgument(!mAttached);

        mRenderer.requestDraw();
        mVideoWidth = mPlayer.getVideoWidth();
        mVideoHeight = mPlayer.getVideoHeight();

        mFloatVideoView.onShowVideoView(container);

        mAttached = true;

        setOnlyScrollEnable(false);
    }

    /**
     * The view is added before updateVideoViewSize because WindowManager.updateViewLayout needs a
     * view that is already added. The receiver and orientation observer registered here are
     * removed in dismiss.
     */
    private void show() {
        Assertions.checkArgument(!mIsShowing);
        mWindowManager.addView(mFloatVideoView, mWindowLayoutParams);
        updateVideoViewSize(DEFAULT_VIDEO_VIEW_WIDTH, DEFAULT_VIDEO_VIEW_HEIGHT);

        mContext.registerReceiver(mSwitchUserReceiver, new IntentFilter(Intent.ACTION_USER_BACKGROUND));
        ScreenOrientationListener.getInstance().addObserver(this, mContext);
        mIsShowing = true;
    }


    /**
     * With a different player already attached, it detaches and attaches the new one. When nothing
     * is attached, it attaches. For the same attached player, it only makes sure the window is
     * showing.
     */
    public void requestFloatVideo(MediaPlayer player, View container, MediaPlayerClient.VideoRenderer renderer) {
        if (mAttached && mPlayer != player) {
            dettach();
            mPlayer = player;
            mRenderer = renderer;
            attach(container);
        } else if (!mAttached || mPlayer != player) {
            mPlayer = player;
            mRenderer = renderer;
            attach(container);
        }
        if (!mIsShowing) {
            show();
        }
    }


    /**
     * Dismisses before detaching. Each step checks its own flag, so with nothing shown or attached
     * the call only clears the player and renderer.
     */
    public void exitFloatVideo() {
        if (mIsShowing) {
            dismiss();
        }
        if (mAttached) {
            dettach();
        }

        mPlayer = null;
        mRenderer = null;
    }

    /**
     * Recentres using the default size, not the current one. On a 2340x1080 display with a 667
     * default this gives x = (2340-667)/2 = 836 and y = (1080-667)/2 = 206.
     */
    @Override
    public void onScreenOrientationChanged(int orientationType) {
        if (!mAttached) {
            return;
        }

        updateDisplayParams();

        updateViewLayoutPosition(
                (mDisplayWidth - DEFAULT_VIDEO_VIEW_WIDTH) / 2,
                (mDisplayHeight - DEFAULT_VIDEO_VIEW_HEIGHT) / 2);
    }

    /**
     * On a 1080x2340 display the boundary becomes (120, 120, 960, 2220).
     */
    private void updateDisplayParams() {
        mDisplayWidth = mWindowManager.getDefaultDisplay().getWidth();
        mDisplayHeight = mWindowManager.getDefaultDisplay().getHeight();

        mBoundaryRect = new Rect(BOUNDARY_OFFSET, BOUNDARY_OFFSET,
                mDisplayWidth - BOUNDARY_OFFSET,
                mDisplayHeight - BOUNDARY_OFFSET);
    }

    public void onError(MediaPlayer player, int p1, int p2) {
        if (!mAttached) {
            return;
        }
        mIsPlaying = false;
        mFloatVideoView.onVideoError(p1);
    }


    /**
     * The view gets the metadata before the size-driven resize.
     */
    public void onUpdateMediaMetadata(int videoWidth, int videoHeight,
                                      long duration, boolean canPause, boolean canSeekBackward, boolean canSeekForward) {
        mFloatVideoView.onUpdateMetadata(videoWidth, videoHeight,
                duration, canPause, canSeekBackward, canSeekForward);

        onVideoSizeChanged(videoWidth, videoHeight);
    }

    /**
     * Sizes that are not positive are ignored, so the stored ratio stays usable by
     * updateVideoViewSize. While attached, the window is re-fitted from the default size.
     */
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        if (!(videoWidth > 0 && videoHeight > 0)) {
            return;
        }
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        if (mAttached) {
            updateVideoViewSize(DEFAULT_VIDEO_VIEW_WIDTH, DEFAULT_VIDEO_VIEW_HEIGHT);
        }
    }

    public void onBufferingUpdate(int percentage) {
        if (!mAttached) {
            return;
        }

        mFloatVideoView.onBufferingPercent(percentage);
    }

    public void onVideoPaused() {
        if (!mAttached) {
            return;
        }

        mIsPlaying = false;
        mFloatVideoView.onVideoPaused();
    }

    /**
     * Unlike the other status handlers, this one clears mIsPlaying even when nothing is attached.
     */
    public void onVideoLoading() {
        mIsPlaying = false;
        if (!mAttached) {
            return;
        }

        mFloatVideoView.onVideoLoading();
    }

    public void onVideoPlaying() {
        if (!mAttached) {
            return;
        }
        mIsPlaying = true;
        mFloatVideoView.onVideoPlaying();
    }

    public ViewGroup getContainer() {
        return mFloatVideoView;
    }

    /**
     * A dimension larger than the display is cut to two thirds of it, and an axis that sticks out
     * of the display is centred. For example, width 1200 on a 1080-wide display becomes 720 with x
     * = 180. The size is pushed only if something changed.
     */
    public void resetVideoInScreen() {
        boolean changed = false;

        if (mWindowLayoutParams.width > mDisplayWidth) {
            mWindowLayoutParams.width = mDisplayWidth * 2 / 3;
            changed = true;
        }
        if (mWindowLayoutParams.height > mDisplayHeight) {
            mWindowLayoutParams.height = mDisplayHeight * 2 / 3;
            changed = true;
        }
        if (mWindowLayoutParams.x < 0 || mWindowLayoutParams.x +
                mWindowLayoutParams.width > mDisplayWidth) {
            mWindowLayoutParams.x = (mDisplayWidth -
                    mWindowLayoutParams.width) / 2;
            changed = true;
        }
        if (mWindowLayoutParams.y < 0 ||
                mWindowLayoutParams.y + mWindowLayoutParams.height > mDisplayHeight) {
            mWindowLayoutParams.y = (mDisplayHeight -
                    mWindowLayoutParams.height) / 2;
            changed = true;
        }

        if (changed) {
            updateVideoViewSize(
                    mWindowLayoutParams.width,
                    mWindowLayoutParams.height);
        }
    }

    public void setOnlyScrollEnable(boolean enable) {
        mOnlyScrollEnable = enable;
    }

    /**
     * Brings the window fully on screen and locks it to dragging while the prompt is shown.
     * onRequestPermissionEnd reverses both.
     */
    public void onRequestPermissionBegin() {
        mFloatVideoView.hideButtons();
        mFloatVideoView.disableButtons();
        resetVideoInScreen();
        setOnlyScrollEnable(true);
    }

    public void onRequestPermissionEnd() {
        mFloatVideoView.showButtons();
        mFloatVideoView.enableButtons();
        setOnlyScrollEnable(false);
    }


    /**
     * The display may have changed while detached from the window, so the size is re-read. The
     * controls are then synced to the player's current status before playback starts.
     */
    public void onAttachedToWindow() {
        if (mPlayer == null) {
            return;
        }
        updateDisplayParams();
        updateViewState(mPlayer.getStatus());
        play();
    }


    /**
     * Status changes from any other player are ignored.
     */
    public void onStatusChanged(MediaPlayer player, int oldStatus, int newStatus) {
        if (mPlayer == player) {
            updateViewState(newStatus);
        }
    }


    /**
     * Treats status as bit flags. Any status with bit 32 set leaves the view alone. Bit 1 wins
     * over any of the bits in 14 (2, 4 and 8), and a status with none of these counts as playing.
     */
    private void updateViewState(int status) {
        if (isStatus(status, 32)) {
            return;
        }

        boolean pause = isStatus(status, 1);
        boolean loading = isStatus(status, 14);

        if (pause) {
            onVideoPaused();
        } else if (loading) {
            onVideoLoading();
        } else {
            onVideoPlaying();
        }

    }

    public boolean checkCanDownload() {
        return false;
    }

    /**
     * Velocity in pixels per second on each axis.
     */
    protected static class Speed {
        public float velocityX;
        public float velocityY;

        public Speed(float vx, float vy) {
            velocityX = vx;
            velocityY = vy;
        }
    }

    /**
     * The listener is removed before cancel because a cancelled Animator also reports its end.
     * Without that, a snap-back would start in the middle of the new touch.
     */
    private void resetFlingAnimation() {
        if (mFlingAnimator != null) {
            mFlingAnimator.removeListener(mFlingAnimatorListener);
            mFlingAnimator.cancel();
            mFlingAnimator = null;
        }
    }

    private void resetOutOfBoundaryAnimation() {
        if (mOutOfBoundaryAnimator != null) {
            mOutOfBoundaryAnimator.cancel();
            mOutOfBoundaryAnimator = null;
        }
    }

    /**
     * A new touch stops all window animations and clears old samples, so fling speed comes only
     * from this gesture.
     */
    private void onTouchDown(MotionEvent ev) {
        resetOutOfBoundaryAnimation();
        resetFlingAnimation();
        if (mSlidingWindow != null) {
            mSlidingWindow.clear();
        }
    }

    /**
     * Samples raw screen points stamped with the current time. Nothing is sampled during a pinch.
     */
    private void onTouchMove(MotionEvent ev) {
        if (mInScaleMode) {
            return;
        }

        if (mSlidingWindow == null) {
            mSlidingWindow = new SlidingWindow(FLING_POINT_SIZE);
        }
        mSlidingWindow.add(new Point(ev.getRawX(), ev.getRawY()));
    }

    private void updateViewLayoutPosition(int x, int y) {
        mWindowLayoutParams.x = x;
        mWindowLayoutParams.y = y;
        updateViewLayout();
        mFloatVideoView.requestLayout();
    }

    private void updateViewLayoutSize(int width, int height) {
        mWindowLayoutParams.width = width;
        mWindowLayoutParams.height = height;
        updateViewLayout();
    }

    private void updateViewLayout() {
        mWindowManager.updateViewLayout(mFloatVideoView, mWindowLayoutParams);
    }

    /**
     * Acts only when attached and when the window no longer touches the boundary rect. On each
     * axis that is out, the window is placed so that BOUNDARY_OFFSET pixels of it lie inside the
     * boundary. For example, left 120, width 600 and x = -700 give x = 120+120-600 = -360.
     */
    private void resetVideoViewPostionIfNeed() {
        if (!mAttached) {
            return;
        }

        if (isInBoundary()) {
            return;
        }

        int curX = mWindowLayoutParams.x;
        int curY = mWindowLayoutParams.y;
        int width = mWindowLayoutParams.width;
        int height = mWindowLayoutParams.height;

        if (curX + width < mBoundaryRect.left) {
            curX = mBoundaryRect.left + BOUNDARY_OFFSET - width;
        } else if (curX > mBoundaryRect.right) {
            curX = mBoundaryRect.right - BOUNDARY_OFFSET;
        }
        if (curY + height < mBoundaryRect.top) {
            curY = mBoundaryRect.top + BOUNDARY_OFFSET - height;
        } else if (curY > mBoundaryRect.bottom) {
            curY = mBoundaryRect.bottom - BOUNDARY_OFFSET;
        }
        if (mOutOfBoundaryTypeEvaluator == null) {
            mOutOfBoundaryTypeEvaluator = new OutOfBoundaryTypeEvaluator();
        }
        mOutOfBoundaryAnimator = ValueAnimator.ofObject(
                mOutOfBoundaryTypeEvaluator,
                new Point(mWindowLayoutParams.x, mWindowLayoutParams.y, 0),
                new Point(curX, curY, 0));
        // The move takes 100 ms and is carried out by the evaluator.
        mOutOfBoundaryAnimator.setDuration(OUTOFBOUNDARY_ANIMATOR_TIME).start();
    }

    /**
     * Moves the window as a side effect of each evaluation. The returned point only carries the
     * interpolated coordinates, with a timestamp of 0.
     */
    class OutOfBoundaryTypeEvaluator implements TypeEvaluator<Point> {
        public Point evaluate(float fraction, Point startValue, Point endValue) {
            float curX = startValue.x + (endValue.x - startValue.x) * fraction;
            float curY = startValue.y + (endValue.y - startValue.y) * fraction;
            updateViewLayoutPosition((int) curX, (int) curY);
            return new Point(curX, curY, 0);
        }
    }

    private boolean isInBoundary() {
        return crossRect(mBoundaryRect, new Rect(mWindowLayoutParams.x,
                mWindowLayoutParams.y, mWindowLayoutParams.x + mWindowLayoutParams.width,
                mWindowLayoutParams.y + mWindowLayoutParams.height));
    }

    /**
     * Drains the window: the first point taken is paired with the last one taken before it is
     * empty. There is no speed with fewer than two points or a span over 100 ms. For example, 80
     * pixels over 40 ms gives 2000 px/s before adjustment.
     */
    private Speed calculateFlingVelocity() {
        if (mSlidingWindow == null) {
            return null;
        }

        Point first = (Point) mSlidingWindow.take();
        Point last = null;
        while (mSlidingWindow.size() != 0) {
            last = (Point) mSlidingWindow.take();
        }

        if (last == null) {
            return null;
        }

        // Using at least 1 ms avoids dividing by zero when both points share a timestamp.
        final long durationInMs = Math.max(1, last.timestamp - first.timestamp);
        if (durationInMs > FLING_TIMESTAMP_INTERVAL) {
            return null;
        }

        float vx = 1000.0f * (last.x - first.x) / durationInMs;
        float vy = 1000.0f * (last.y - first.y) / durationInMs;

        vx = adjustVelocity(vx);
        vy = adjustVelocity(vy);

        if (Math.abs(vx) < 1 && Math.abs(vy) < 1) {
            return null;
        }
        return new Speed(vx, vy);
    }

    /**
     * Keeps the sign and reshapes the magnitude. Below 1 it becomes 0, below 100 it stays, below
     * 2600 it becomes 100 + sqrt(v-100), and above that it becomes v - 2450. For example, 2000
     * maps to 143.6 and 3000 maps to 550.
     */
    private float adjustVelocity(float v) {
        final float sign = v > 0 ? 1f : -1f;
        final float absV = Math.abs(v);

        if (absV < 1) {
            return 0;
        } else if (absV < VELOCITY_SQUARE_BEGIN) {
            return v;
        } else if (absV < (VELOCITY_SQUARE_BEGIN + VELOCITY_SQUARE_OFFSET * VELOCITY_SQUARE_OFFSET)) {
            v = VELOCITY_SQUARE_BEGIN + (float) Math.sqrt(absV - VELOCITY_SQUARE_BEGIN);
        } else {
            v = VELOCITY_SQUARE_OFFSET + absV
                              - VELOCITY_SQUARE_OFFSET * VELOCITY_SQUARE_OFFSET;
        }

        return sign * v;
    }

    /**
     * The two-argument constructor stamps wall-clock milliseconds for fling sampling. Animation
     * values use a timestamp of 0.
     */
    static class Point {
        public float x;
        public float y;
        public long timestamp;

        public Point(float x, float y, long timestamp) {
            this.x = x;
            this.y = y;
            this.timestamp = timestamp;
        }

        public Point(float x, float y) {
            this(x, y, System.currentTimeMillis());
        }
    }

    /**
     * After a fling ends on its own, the window is pulled back if it came to rest outside the
     * boundary.
     */
    private Animator.AnimatorListener mFlingAnimatorListener = new Animator.AnimatorListener() {
        public void onAnimationEnd(Animator animation) {
            resetVideoViewPostionIfNeed();
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationRepeat(Animator animation) {
        }

        public void onAnimationStart(Animator animation) {
        }
    };

    /**
     * A positive speed targets the right edge resting on the display edge, with full exit at x =
     * displayWidth. A negative speed targets x = 0, with full exit at -width. Zero gives no
     * animator.
     */
    private Animator getXAnimators(float vx) {
        if (vx > 0) {
            return flingProcess(vx, mWindowLayoutParams.x,
                                                    mWindowLayoutParams.width,
                                                    mDisplayWidth - mWindowLayoutParams.width,
                                                    mDisplayWidth, new XUpdater());
        } else if (vx < 0) {
            return flingProcess(vx, mWindowLayoutParams.x,
                                                mWindowLayoutParams.width, 0,
                                                -mWindowLayoutParams.width, new XUpdater());
        } else {
            return null;
        }
    }

    private Animator getYAnimators(float vy) {
        if (vy > 0) {
            return flingProcess(vy, mWindowLayoutParams.y,
                                                    mWindowLayoutParams.height,
                                                    mDisplayHeight - mWindowLayoutParams.height,
                                                    mDisplayHeight, new YUpdater());
        } else if (vy < 0) {
            return flingProcess(vy, mWindowLayoutParams.y,
                                                mWindowLayoutParams.height, 0,
                                                -mWindowLayoutParams.height, new YUpdater());
        } else {
            return null;
        }
    }

    /**
     * Changes one axis and reads the other from the current params, so x and y animators that run
     * together compose.
     */
    class YUpdater implements ValueAnimator.AnimatorUpdateListener {
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (Integer) animation.getAnimatedValue();
            updateViewLayoutPosition(mWindowLayoutParams.x, value);
        }
    }

    class XUpdater implements ValueAnimator.AnimatorUpdateListener {
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (Integer) animation.getAnimatedValue();
            updateViewLayoutPosition(value, mWindowLayoutParams.y);
        }
    }

    /**
     * A move toward destPos that stops short within 200 ms glides there. A move that would
     * overshoot leaves through outOfBoundPos and comes back to destPos. A move from at or past
     * destPos goes out, if needed, and back in 200 ms.
     */
    private Animator flingProcess(float velocity, int curPos, int objectLength,
                                  int destPos, int outOfBoundPos, ValueAnimator.AnimatorUpdateListener updater) {
        if (velocity > -1 && velocity < 1) {
            return null;
        }

        if ((velocity > 0 && curPos < destPos) || (velocity < 0 && curPos > destPos)) {
            int moveDistance = Math.abs(destPos - curPos);
            // Position after 200 ms at constant speed. For example, curPos 100 at 1000 px/s
            // reaches 300, which on a 1080 display with a 600 window stays short of 480.
            int totalMoveDurationPos = (int) (curPos + FLING_MIN_DURATION * velocity / 1000);
            if ((velocity > 0 && totalMoveDurationPos <= destPos)
                || (velocity < 0 && totalMoveDurationPos >= destPos)) {
                Animator animator = ValueAnimator.ofInt(curPos, totalMoveDurationPos);
                animator.setDuration(FLING_MIN_DURATION);
                ((ValueAnimator) animator).addUpdateListener(updater);
                return animator;
            } else {
                // The duration is the total distance over speed, clamped to 200..400 and split in
                // proportion to distance. For example, 100 to 480 at 3000 px/s gives 1580 px, 526
                // ms clamped to 400, then legs of 248 and 152 ms.
                int totalDistance = moveDistance + 2 * objectLength;
                int duration = (int) (1000 * totalDistance / Math.abs(velocity));
                duration = Math.max(FLING_MIN_DURATION, duration);
                duration = Math.min(FLING_MAX_DURATION, duration);

                int firstLoopDuration = duration * (moveDistance + objectLength) / totalDistance;
                int secondLoopDuration = duration - firstLoopDuration;

                Animator processLeft = ValueAnimator.ofInt(curPos, outOfBoundPos);
                processLeft.setDuration(firstLoopDuration);
                ((ValueAnimator) processLeft).addUpdateListener(updater);
                Animator processRight = ValueAnimator.ofInt(outOfBoundPos, destPos);
                ((ValueAnimator) processRight).addUpdateListener(updater);
                processRight.setDuration(secondLoopDuration);

                AnimatorSet set = new AnimatorSet();
                set.play(processLeft).before(processRight);
                return set;
            }
        } else {
            // For example, curPos 600, destPos 480, outOfBoundPos 1080 and length 600 give a
            // distance of 1080 and legs of 88 ms out and 112 ms back. A position already beyond
            // outOfBoundPos gets a single 200 ms move to destPos.
            int finalDistance = objectLength + Math.abs(curPos - outOfBoundPos);
            boolean goToOutOfBoundary = ((velocity > 0 && outOfBoundPos > curPos) || (velocity < 0 && outOfBoundPos < curPos));
            int startPos = velocity > 0 ? Math.max(outOfBoundPos, curPos) : Math.min(outOfBoundPos, curPos);
            int endPos = destPos;
            int totalDuration = FLING_MIN_DURATION;
            int firstLoopDuration = goToOutOfBoundary ? totalDuration * Math.abs(outOfBoundPos - curPos) / finalDistance : 0;
            int secondLoopDuration = totalDuration - firstLoopDuration;
            Animator processLeft = ValueAnimator.ofInt(startPos, endPos);
            ((ValueAnimator) processLeft).addUpdateListener(updater);
            if (!goToOutOfBoundary) {
                processLeft.setDuration(secondLoopDuration);
                return processLeft;
            }
            Animator processRight = ValueAnimator.ofInt(curPos, outOfBoundPos);
            ((ValueAnimator) processRight).addUpdateListener(updater);
            processRight.setDuration(firstLoopDuration);
            processLeft.setDuration(secondLoopDuration);
            AnimatorSet set = new AnimatorSet();
            set.play(processRight).before(processLeft);
            return set;
        }
    }

    /**
     * Reports hidden whenever no player is attached.
     */
    public boolean getIsHidden() {
        if (mAttached) {
            return mFloatVideoView.getIsHidden();
        }
        return true;
    }

    /**
     * Both need a player set. The value 2 is passed on as is.
     */
    public void onHide() {
        mPlayer.onDisplayHide(2);
    }

    public void onShow() {
        mPlayer.onDisplayShow(2);
    }


    /**
     * True when any bit of codeToCheck is set in status.
     */
    private boolean isStatus(int status, int codeToCheck) {
        return (status & codeToCheck) != 0;
    }

    /**
     * Pauses playback when the current user is sent to the background. It is registered only while
     * the window is showing.
     */
    private BroadcastReceiver mSwitchUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String id = intent.getAction();
            if (id.equals(Intent.ACTION_USER_BACKGROUND)) {
                pause();
            }
        }
    };
}
