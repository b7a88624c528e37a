/*
 * Java half of a media player whose lifetime is driven by a native peer: native code calls
 * create(), the constructor pulls the source description (URI, cookies, user agent, referer,
 * title, ref, video/audio kind, preload and display mode) from that peer and asks
 * MediaPlayerManager for a MediaPlayer with this object as its client. Native code then drives
 * playback, display mode, volume, layout and gestures through the @CalledByNative methods, while
 * the player's callbacks and a periodic Timer tick are forwarded back through the
 * nativeBrowserMediaPlayer handle. Each of those player callbacks and the tick checks that the
 * handle is non-zero, because release() zeroes it. An inline video view is created on the first
 * onShowVideoView and positioned from the CSS rectangle that native code reports. Touch input on
 * it is forwarded to native code after the page scroll made during the gesture is subtracted.
 */
package com.miui.webview.media;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.org.chromium.base.annotations.CalledByNative;
import com.miui.org.chromium.base.annotations.JNINamespace;
import com.miui.org.chromium.content.browser.RenderCoordinatesImpl;
import com.miui.org.chromium.content.browser.webcontents.WebContentsImpl;
import com.miui.org.chromium.ui.base.ViewAndroidDelegate;
import com.miui.webview.LogUtil;
import com.miui.webview.MiuiStatics;

import java.util.List;

@JNINamespace("miui")
class BrowserMediaPlayer extends MediaPlayerClient implements MediaPlayer.CacheProgressListener, Timer.Ticker {

    private static final String TAG = "BrowserMediaPlayer";

    /**
     * Moves inlineVideoView to a new container when the delegate reports one; it is registered in
     * createAndAddVideoView and removed in removeVideoView.
     */
    private ViewAndroidDelegate.ContainerViewObserver containerViewObserver;
    /**
     * Non-null only while the inline view is attached; removeVideoView uses it to tell whether
     * there is anything to detach.
     */
    private ViewGroup containerView;
    /**
     * Created lazily by onShowVideoView and never cleared, so null means no inline view has been
     * shown yet; many callbacks skip the view while it is null.
     */
    private ContentInlineVideoView inlineVideoView;
    private final WebContentsImpl webContents;
    private SurfaceTexture surfaceTexture;
    /**
     * Set to null by release(); the control methods check for null so calls that arrive after
     * release do nothing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Handle of the native peer, passed to every native call; release() sets it to 0, and
     * callbacks skip native calls when it is 0.
     */
    private long nativeBrowserMediaPlayer;

    /**
     * Last CSS-space rectangle of the video element, stored by onVideoViewChanged and converted to
     * pixels again by each layoutVideoView call.
     */
    private float cssLeft;
    private float cssTop;
    private float cssRight;
    private float cssBottom;
    /**
     * Last pixel position and size computed by layoutVideoView and passed to the inline view.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * -1 means no volume has been set; otherwise a value in [0, 1] that start() applies again
     * before playing.
     */
    private double volume = -1;
    /**
     * Page scroll sent through onScrollBy since the last ACTION_DOWN; onTouchEventImpl subtracts
     * it from each event of the gesture.
     */
    private float scrollDistanceX = 0;
    private float scrollDistanceY = 0;
    /**
     * View position recorded at ACTION_DOWN.
     */
    private float scrollStartX = 0;
    private float scrollStartY = 0;


    private BrowserMediaPlayer(
            long nativeBrowserMediaPlayer,
            WebContentsImpl webContents) {

        // The handle must be stored first, because all the native getters below read from it.
        this.nativeBrowserMediaPlayer = nativeBrowserMediaPlayer;
        // player type: 1 for video, 2 for audio
        MediaPlayerManager.MediaSourceParams mediaSourceParams = new MediaPlayerManager.MediaSourceParams(nativeGetUri(nativeBrowserMediaPlayer),
                nativeGetCookies(nativeBrowserMediaPlayer), nativeGetUserAgent(nativeBrowserMediaPlayer),
                nativeGetReferer(nativeBrowserMediaPlayer), nativeGetTitle(nativeBrowserMediaPlayer),
                nativeGetRef(nativeBrowserMediaPlayer), nativeGetIsVideo(nativeBrowserMediaPlayer)? 1:2,
                nativeGetPreLoad(nativeBrowserMediaPlayer), nativeGetDisplayMode(nativeBrowserMediaPlayer));
        // The player is created with the current container view and with this object as its
        // client, so player callbacks start arriving here from now on.
        this.webContents = webContents;
        this.mediaPlayer = MediaPlayerManager.getInstance().createMediaPlayer(mediaSourceParams,
                webContents.getViewAndroidDelegate().getContainerView(), this);
        // The timer calls onTick with a period of 100 from start() until stop() or pause; start(),
        // stop(), the pause methods and release() all use it.
        timer = new Timer(this, 100);
        LogUtil.d(TAG, "Create Browser Media Player = " + mediaPlayer + " preaload = " + mediaSourceParams.loadType);
    }

    /**
     * Entry point for native code; it returns a new instance bound to the given native handle.
     */
    @CalledByNative
    public static BrowserMediaPlayer create(long nativeBrowserMediaPlayer,
                                            WebContentsImpl webContents) {
        return new BrowserMediaPlayer(nativeBrowserMediaPlayer, webContents);
    }

    private void createAndAddVideoView() {
        // Adds the view to the delegate's current container and registers an observer so the view
        // follows any later container change.
        containerView = webContents.getViewAndroidDelegate().getContainerView();
        inlineVideoView = new ContentInlineVideoViewImpl(
                containerView.getContext(), this);
        containerView.addView(inlineVideoView);

        containerViewObserver = new ViewAndroidDelegate.ContainerViewObserver() {
            @Override
            public void onUpdateContainerView(ViewGroup viewGroup) {
                // A View can have only one parent, so the view is detached from its old container
                // before being added to the new one; otherwise addView would throw.
                if (inlineVideoView.getParent() != null) {
                    ((ViewGroup) inlineVideoView.getParent()).removeView(inlineVideoView);
                }
                containerView = viewGroup;
                containerView.addView(inlineVideoView);
            }
        };
        webContents.getViewAndroidDelegate().addObserver(containerViewObserver);
    }

    /**
     * Does nothing unless createAndAddVideoView ran before; it unregisters the observer before
     * detaching, so a container change can no longer re-add the view.
     */
    private void removeVideoView() {
        if (containerView != null) {
            webContents.getViewAndroidDelegate().removeObserver(containerViewObserver);
            containerView.removeView(inlineVideoView);
            containerViewObserver = null;
            containerView = null;
        }
    }

    private Timer timer;

    /**
     * Reports the playback position to native code on each timer tick, but only while the native
     * handle is live.
     */
    @Override
    public void onTick() {
        long currertn = mediaPlayer.getCurrentPosition();
        if (nativeBrowserMediaPlayer != 0) {
            nativeOnTimeUpdate(nativeBrowserMediaPlayer, currertn);
        }
    }

    // display mode: 0 normal, 1 fullscreen, 2 float window
    @CalledByNative
    protected void enterFullscreen() {
        if (mediaPlayer != null)
            mediaPlayer.switchDisplayMode(1, null);
    }

    @CalledByNative
    protected void enterFloatWindow() {
        if (mediaPlayer != null)
            mediaPlayer.switchDisplayMode(2, null);
    }

    /**
     * Switches back to mode 0 only from fullscreen (mode 1); from any other mode it logs and
     * returns, so a float window is not closed by this call.
     */
    @CalledByNative
    protected void exitFullscreen() {
        if (mediaPlayer != null) {
            if (mediaPlayer.getDisplayMode() != 1) {
                LogUtil.e(TAG, "not fullscreen");
                return;
            }
            mediaPlayer.switchDisplayMode(0, null);
        }
    }

    /**
     * Like exitFullscreen, but it only leaves mode 2.
     */
    @CalledByNative
    protected void exitFloatWindow() {
        if (mediaPlayer != null) {
            if (mediaPlayer.getDisplayMode() != 2) {
                LogUtil.e(TAG, "not float");
                return;
            }
            mediaPlayer.switchDisplayMode(0, null);
        }
    }

    /**
     * Returns 0 once the player has been released.
     */
    @CalledByNative
    public long getCurrentPosition(){
        if (mediaPlayer == null)
            return 0;
        else
            return mediaPlayer.getCurrentPosition();
    }

    @CalledByNative
    public void start(){
        LogUtil.d(TAG, "start");
        if (mediaPlayer != null){
            // Reapplies a volume set by setVolume before starting; the -1 sentinel means the
            // player's own volume is kept.
            if (volume != -1) {
                mediaPlayer.setVolume(volume);
            }
            mediaPlayer.start();
            // The timer starts after the player, so ticks report positions of a started player.
            timer.start();
        }
    }

    @CalledByNative
    public void updateDisplayMode(int displayMode) {
        // Requires the player to be a MediaPlayerImpl, because the cast fails otherwise; the same
        // holds for updateTitle, updatePageUrl and setSurfaceTexture.
        if (mediaPlayer != null)
            ((MediaPlayerImpl)mediaPlayer).setDisplayMode(displayMode);
    }

    @CalledByNative
    public void stop(){
        LogUtil.d(TAG, "stop");
        // The timer stops first, so no further position updates are sent for a stopped player.
        timer.stop();
        if (mediaPlayer != null)
            mediaPlayer.stop();
    }

    /**
     * Pauses without any reason code, so pauseFilter is not consulted and the pause always applies
     * to a live player.
     */
    public void  pause() {
        LogUtil.d(TAG, "pause");
        timer.stop();
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    /**
     * Pauses for a native reason bitmask unless pauseFilter decides the request should be
     * swallowed while a fullscreen or float display is active.
     */
    @CalledByNative
    public void pause(int pauseReason) {
        if (mediaPlayer == null)
            return;
        if (pauseFilter(pauseReason))
            return;
        timer.stop();
        mediaPlayer.pause();
    }

    /**
     * Returns true to ignore the pause. Example: reason 0x81 while in mode 2 matches the 0x01
     * check and is ignored; reason 0x10 while in mode 2 fails the first check (mode is not 1), no
     * other bit is set, so false is returned and the pause goes ahead.
     */
    private boolean pauseFilter(int reason) {
        // Bit 0x10 is ignored only in fullscreen (mode 1), while bits 0x01 and 0x80 below are
        // ignored in any mode other than 0.
        if ((reason & 0x10) != 0) {
            if (mediaPlayer.getDisplayMode() == 1) {
                LogUtil.i(TAG, "ignore pause for reason " + reason);
                return true;
            }
        }
        if ((reason & 0x01) != 0) {
            // The pause request is from a webpage script
            if (mediaPlayer.getDisplayMode() != 0) {
                LogUtil.i(TAG, "ignore pause from webpage");
                return true;
            }
        }
        if ((reason & 0x80) != 0) {
            // The webview is hide
            if (mediaPlayer.getDisplayMode() != 0) {
                LogUtil.i(TAG, "ignore pause webview hide when fullscreen or float playing");
                return true;
            }
        }
        return false;
    }

    @CalledByNative
    public void seekTo(long time){
        LogUtil.d(TAG, "seekTo " + time);
        // Integer division drops the remainder: a time of 2500 is passed on as 2.
        if (mediaPlayer != null)
          mediaPlayer.seekTo(time / 1000);
    }

    @CalledByNative
    public void setVolume(double volume) {
        // Values outside [0, 1] are rejected without changing the stored volume; valid values are
        // stored even with no player, so start() can apply them later.
        if (volume < 0 || volume > 1) {
            LogUtil.e(TAG, "volume invalid " + volume);
            return;
        }
        this.volume = volume;
        if (mediaPlayer != null)
            mediaPlayer.setVolume(volume);
    }

    /**
     * Called by native code when it is done; the order matters: the timer stops, then the handle
     * is zeroed so callbacks that arrive later cannot reach the native peer, then the player is
     * returned to the manager, and finally the inline view is detached.
     */
    @CalledByNative
    public void release(){
        LogUtil.d(TAG, "release");
        timer.stop();
        nativeBrowserMediaPlayer = 0;
        if (mediaPlayer != null) {
            // The manager is given the delegate's current container view together with the player,
            // matching how the player was created.
            MediaPlayerManager.getInstance().removeMediaPlayer(webContents.getViewAndroidDelegate().getContainerView(), mediaPlayer);
            mediaPlayer = null;
        }
        removeVideoView();
    }

    @CalledByNative
    public void onWebviewHide(boolean isHide) {
        // Audio players return here, so only video players change surface visibility or receive
        // display hide/show notifications.
        if (!nativeGetIsVideo(nativeBrowserMediaPlayer)) {
            return;
        }
        // The surface visibility is the opposite of isHide, and the player is told the display is
        // hidden or shown with argument 0.
        if (inlineVideoView != null) {
            inlineVideoView.setSurfaceViewVisibility(!isHide);
        }
        if (mediaPlayer == null)
            return;
        if (isHide)
            mediaPlayer.onDisplayHide(0);
        else
            mediaPlayer.onDisplayShow(0);
    }

    @CalledByNative
    public void updateTitle(String title) {
        LogUtil.d(TAG, "updateTitle");
        if (mediaPlayer != null)
            ((MediaPlayerImpl)mediaPlayer).updateTitle(title);
    }

    @CalledByNative
    public void updatePageUrl(String pageUrl) {
        LogUtil.d(TAG, "updatePageUrl");
        if (mediaPlayer != null)
            ((MediaPlayerImpl)mediaPlayer).updatePageUrl(pageUrl);

    }

    /**
     * Requires a live player, as checked by the assertion; the texture is kept so that
     * onShowVideoView can assert that no texture was set.
     */
    @CalledByNative
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        LogUtil.d(TAG, "setSurfaceTexture " +  surfaceTexture);
        Assertions.checkNotNull(mediaPlayer);
        this.surfaceTexture = surfaceTexture;
        ((MediaPlayerImpl)mediaPlayer).setSurfaceTexture(surfaceTexture);
    }

    /**
     * Returns false when either the downloader or the player is missing; otherwise the downloader
     * decides.
     */
    @CalledByNative
    public boolean canDownload() {
        MediaDownloader mediaDownloader = MiuiStatics.getInstance().getMediaInterface().getMediaDownloader();
        if (mediaDownloader != null && mediaPlayer != null)
            return mediaDownloader.canDownload(mediaPlayer);
        else
            return false;

    }

    @CalledByNative
    public void download() {
        // Does nothing when either the downloader or the player is missing.
        MediaDownloader mediaDownloader = MiuiStatics.getInstance().getMediaInterface().getMediaDownloader();
        if (mediaDownloader != null && mediaPlayer != null)
            mediaDownloader.download(mediaPlayer);
    }

    /**
     * Recomputes the pixel layout from the stored CSS rectangle, for example after a scroll or
     * zoom changed the frame.
     */
    @CalledByNative
    public void onFrameInfoUpdated() {
        layoutVideoView();
    }

    @CalledByNative
    public void onVideoViewChanged(float cssLeft, float cssTop, float cssRight, float cssBottom) {
        // Rectangles that arrive before the inline view exists are dropped entirely, not stored,
        // so the first layout uses the first rectangle sent after onShowVideoView.
        if (inlineVideoView == null) return;
        this.cssLeft = cssLeft;
        this.cssTop = cssTop;
        this.cssRight = cssRight;
        this.cssBottom = cssBottom;
        layoutVideoView();
    }

    /**
     * Converts both CSS corners to pixels, adds the page scroll, and subtracts the content offset
     * from y. Example: left-top pixels (10, 50), right-bottom pixels (330, 230), scroll (100, 200)
     * and content offset 30 give x=110, y=220, width=320, height=180.
     */
    private void layoutVideoView() {
        if (inlineVideoView == null) return;
        RenderCoordinatesImpl renderCoordinates = webContents.getRenderCoordinates();
        RenderCoordinatesImpl.NormalizedPoint normalizedLeftTop = renderCoordinates.createNormalizedPoint();
        RenderCoordinatesImpl.NormalizedPoint normalizedRightBottom = renderCoordinates.createNormalizedPoint();
        normalizedLeftTop.setAbsoluteCss(cssLeft, cssTop);
        normalizedRightBottom.setAbsoluteCss(cssRight, cssBottom);

        float leftTopYPix = normalizedLeftTop.getYPix();
        float leftTopXPix = normalizedLeftTop.getXPix();
        float rightBottomYPix = normalizedRightBottom.getYPix();
        float rightBottomXPix = normalizedRightBottom.getXPix();

        x = Math.round(renderCoordinates.getScrollXPix() + leftTopXPix);
        y = Math.round(renderCoordinates.getScrollYPix() + leftTopYPix - renderCoordinates.getContentOffsetYPix());
        width = Math.round(rightBottomXPix - leftTopXPix);
        height = Math.round(rightBottomYPix - leftTopYPix);

        inlineVideoView.requestLayout(x, y, width, height);
    }

    @CalledByNative
    public void onHideVideoView() {
        inlineVideoView.setVisibility(View.GONE);
    }

    /**
     * Creates and attaches the inline view on first use; the assertion requires that no
     * SurfaceTexture has been set, so this path and setSurfaceTexture are not used together.
     */
    @CalledByNative
    public void onShowVideoView() {
        LogUtil.d(TAG, "onShowVideoView");
        Assertions.checkArgument(surfaceTexture == null);
        if (inlineVideoView == null) {
            createAndAddVideoView();
        }
        inlineVideoView.setVisibility(View.VISIBLE);
    }

    @CalledByNative
    public void showPermissionDialog(int permissionType){
        //todo show permission
        LogUtil.e(TAG, "!!!!!!!!!!todo");
    }

    @CalledByNative
    public boolean onScale(float factor) {
        return true;
    }

    @CalledByNative
    public boolean onScaleBegin() {
        return true;
    }

    @CalledByNative
    public boolean onScaleEnd () {
        return true;
    }

    /**
     * Scrolls the page by the given amount and adds it to the running totals, so later touch
     * events of the same gesture are shifted back by that amount.
     */
    @CalledByNative
    public boolean onScrollBy(float dx, float dy, boolean topControlsDoNotAdvance) {
        webContents.getEventForwarder().scrollBy(dx, dy);
        scrollDistanceX += dx;
        scrollDistanceY += dy;
        return true;
    }

    @CalledByNative
    public boolean onFling(float velocityX, float velocityY) {
        // Velocities are truncated to int, and the fling starts at the current uptime.
        webContents.getEventForwarder().startFling(SystemClock.uptimeMillis(), (int)velocityX, (int)velocityY, false, true);
        return true;
    }

    /**
     * Double tap asks the inline view to enter full screen and reports the event as handled.
     */
    @CalledByNative
    public boolean onDoubleTapEvent() {
        inlineVideoView.onEnterFullScreen();
        return true;
    }

    @CalledByNative
    public boolean onSingleTapConfirmed() {
        inlineVideoView.onSingleTapConfirmed();
        return true;
    }

    /**
     * Entry point for raw touch events on the inline view; it returns whatever native code
     * reports, or false if the action is not forwarded or the player has been released.
     */
    public boolean onTouchEventImpl(MotionEvent event, View view) {
        int action = event.getActionMasked();
        // ACTION_DOWN starts a new gesture: the scroll totals are reset, and a layout refresh is
        // posted to the current thread's Looper so it runs after this event has been handled.
        if (action == MotionEvent.ACTION_DOWN) {
            scrollDistanceX = 0;
            scrollDistanceY = 0;
            scrollStartX = view.getX();
            scrollStartY = view.getY();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    layoutVideoView();
                }
            });
        }
        // undo the page scroll done while this gesture is running
        event.offsetLocation(-scrollDistanceX, -scrollDistanceY);
        // Hover, scroll-wheel and other actions are not forwarded; the offset above is applied to
        // the event before this check.
        if (!isValidTouchEventActionForNative(action)) return false;

        if (nativeBrowserMediaPlayer == 0) return false;


       // Only the first two pointers are sent; when there is one pointer, the second pointer's
       // slots get 0, id -1 or TOOL_TYPE_UNKNOWN. The action button is read only on API 23 and
       // later, where MotionEvent.getActionButton exists.
       int pointerCount = event.getPointerCount();
         return nativeOnTouchEvent(
                nativeBrowserMediaPlayer,
                event,
                event.getEventTime(),
                action,
                pointerCount,
                event.getHistorySize(),
                event.getActionIndex(),
                event.getX(),
                event.getY(),
                pointerCount > 1 ? event.getX(1) : 0,
                pointerCount > 1 ? event.getY(1) : 0,
                event.getPointerId(0),
                pointerCount > 1 ? event.getPointerId(1) : -1,
                event.getTouchMajor(),
                pointerCount > 1 ? event.getTouchMajor(1) : 0,
                event.getTouchMinor(),
                pointerCount > 1 ? event.getTouchMinor(1) : 0,
                event.getOrientation(),
                pointerCount > 1 ? event.getOrientation(1) : 0,
                event.getAxisValue(MotionEvent.AXIS_TILT),
                pointerCount > 1 ? event.getAxisValue(MotionEvent.AXIS_TILT, 1) : 0,
                event.getRawX(),
                event.getRawY(),
                event.getToolType(0),
                pointerCount > 1 ? event.getToolType(1) : MotionEvent.TOOL_TYPE_UNKNOWN,
                Build.VERSION.SDK_INT >= 23 ? event.getActionButton() : 0,
                event.getButtonState(),
                event.getMetaState(), false);
    }


    /**
     * While the custom view is shown this object receives cache progress; onHideCustomView
     * unregisters it again.
     */
    @Override
    public void onShowCustomView(MediaPlayer mediaPlayer, View view) {
        LogUtil.d(TAG, "onShowCustomView");
        if (inlineVideoView != null)
            inlineVideoView.onShowVideoView(view);
        mediaPlayer.setCacheProgressListener(this);
    }

    @Override
    public void onHideCustomView(MediaPlayer mediaPlayer) {
        LogUtil.d(TAG, "onHideCustomView");
        if (inlineVideoView != null)
            inlineVideoView.onHideVideoView();
        mediaPlayer.setCacheProgressListener(null);
    }

    /**
     * Forwards the video's own size and duration to native code and to the inline view; the logged
     * width and height are the layout fields, not videoWidth and videoHeight.
     */
    @Override
    public void onUpdateMediaMetadata(MediaPlayer mediaPlayer, int videoWidth, int videoHeight, long duration, boolean isLiveStreaming, boolean isSeekable, boolean hasAudio) {
        LogUtil.d(TAG, "onUpdateMediaMetadata duration = " + duration + " width = "+ width + " height = " + height);
        if (nativeBrowserMediaPlayer != 0)
            nativeOnMetadataChanged(nativeBrowserMediaPlayer, videoWidth, videoHeight, duration);
        if (inlineVideoView != null)
            inlineVideoView.onUpdateMetadata(videoWidth, videoHeight, duration, isLiveStreaming, isSeekable, hasAudio);


    }

    @Override
    public void onMediaPlayerReleased(MediaPlayer mediaPlayer) {
        if (inlineVideoView != null)
            inlineVideoView.onCurrentPlayerReleased();
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer, long time) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnSeekComplete(nativeBrowserMediaPlayer, time);
    }

    /**
     * The error is forwarded to both native code and the inline view; the inline view receives
     * only what.
     */
    @Override
    public void onError(MediaPlayer thiz, int what, int extra) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnError(nativeBrowserMediaPlayer, what, extra);
        if (inlineVideoView != null)
            inlineVideoView.onVideoError(what);
    }

    @Override
    public void onInfo(MediaPlayer thiz, int what, int extra) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnInfo(nativeBrowserMediaPlayer, what, extra);
        // For what 100003 the extra value is passed to the inline view as a buffering percent;
        // every what is forwarded to native code first.
        if (what == 100004) {
            //todo handle other permission
            LogUtil.e(TAG, "!!!!!!!!!!todo");
        } else if (what == 100003) {
            if (inlineVideoView != null)
                inlineVideoView.onBufferingPercent(extra);
        }
    }

    @Override
    public void onCompletion(MediaPlayer thiz) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnPlaybackComplete(nativeBrowserMediaPlayer);
    }

    /**
     * Native code receives every status change. The inline view is left unchanged when bit 32 is
     * set; otherwise bits 1 or 16 give paused, any of bits 2, 4 or 8 (mask 14) give loading, and
     * anything else gives playing. Example: newStatus 6 has no bit 32, 1 or 16, but 6 & 14 = 6, so
     * onVideoLoading is called.
     */
    @Override
    public void onStatusChanged(MediaPlayer mediaPlayer, int oldStatus, int newStatus) {
        LogUtil.d(TAG, "onStatusChange " + oldStatus + " " + newStatus);
        if (nativeBrowserMediaPlayer != 0) {
            nativeOnStatusChanged(nativeBrowserMediaPlayer, oldStatus, newStatus);
        }
        boolean isStalling = isStatus(newStatus, 32);
        boolean isPaused = (isStatus(newStatus, 1) || isStatus(newStatus, 16));
        boolean isLoading = isStatus(newStatus, 14);
        if (inlineVideoView == null) return;
        if (!isStalling) {
            if (isPaused) {
                inlineVideoView.onVideoPaused();
            } else if (isLoading) {
                inlineVideoView.onVideoLoading();
            } else {
                inlineVideoView.onVideoPlaying();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer thiz, int width, int height) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnVideoSizeChanged(nativeBrowserMediaPlayer, width, height);
    }

    @Override
    public void onLoadingChanged(MediaPlayer mediaPlayer, boolean isLoading) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnLoadingChanged(nativeBrowserMediaPlayer, isLoading);
    }

    /**
     * Only mode 2 shows the content shadow; modes 0 and 1 hide it, and any other value is logged
     * and leaves the shadow unchanged.
     */
    @Override
    public void onDisplayModeChanged(MediaPlayer mediaPlayer, int olddisplayMode, int newDisplayMode) {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnDisplayModeChanged(nativeBrowserMediaPlayer, olddisplayMode, newDisplayMode);
        if (inlineVideoView == null)
            return;
        if (newDisplayMode == 1 || newDisplayMode == 0 )
            inlineVideoView.showContentShadow(false);
        else if (newDisplayMode == 2)
            inlineVideoView.showContentShadow(true);
        else
            LogUtil.e(TAG, " unknow playmode to " + newDisplayMode);
    }

    /**
     * Returns 0 once released, so the player sees a default group rather than calling into a freed
     * peer.
     */
    @Override
    public long getGroupId(MediaPlayer mediaPlayer) {
        if (nativeBrowserMediaPlayer != 0)
            return nativeGetGroupId(nativeBrowserMediaPlayer);
        return 0;
    }

    /**
     * Lets the inline view report a pause made by the user to native code.
     */
    public void onUserPause() {
        if (nativeBrowserMediaPlayer != 0)
            nativeOnUserPause(nativeBrowserMediaPlayer);
    }

    /**
     * The inline view gets the list even after release; for native code the pairs are split into
     * parallel start and end arrays. Example: [(0,500),(900,1200)] becomes [0,900] and [500,1200].
     */
    @Override
    public void onProgressChanged(MediaPlayer mediaPlayer, List<Pair<Long, Long>> list) {
        if (inlineVideoView != null)
            inlineVideoView.onCacheUpdate(list);
        long array[] = new long[list.size()];
        long array1[] = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i).first;
            array1[i] = list.get(i).second;
        }
        if (nativeBrowserMediaPlayer != 0)
            nativeOnCacheProgress(nativeBrowserMediaPlayer, array, array1);
    }

    /**
     * Returns false (not hidden) once the native handle has been cleared.
     */
    @Override
    public boolean getIsHidden(MediaPlayer mediaPlayer) {
        if (nativeBrowserMediaPlayer != 0)
            return nativeGetIsHidden(nativeBrowserMediaPlayer);
        return false;
    }

    /**
     * True if any bit of mask is set in status, so a mask with several bits, such as 14, matches
     * on any one of them.
     */
    private boolean isStatus(int status,int mask){
        return (status & mask) != 0;
    }


    /**
     * Check if the given action is one that is forwarded to native.
     * @param action The action to check.
     * @return True if the action is forwarded to native, false otherwise.
     */
    private static boolean isValidTouchEventActionForNative(int action) {
        return action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP;
    }

    /**
     * Source description getters, read once in the constructor to build the MediaSourceParams.
     */
    private native String nativeGetUri(long nativeBrowserMediaPlayer);
    private native String nativeGetCookies(long nativeBrowserMediaPlayer);
    private native String nativeGetUserAgent(long nativeBrowserMediaPlayer);
    private native String nativeGetReferer(long nativeBrowserMediaPlayer);
    private native String nativeGetTitle(long nativeBrowserMediaPlayer);
    private native String nativeGetRef(long nativeBrowserMediaPlayer);
    private native boolean nativeGetIsVideo(long nativeBrowserMediaPlayer);
    private native int nativeGetPreLoad(long nativeBrowserMediaPlayer);
    private native int nativeGetDisplayMode(long nativeBrowserMediaPlayer);

    /**
     * Notifications from this object to the native peer; callers pass nativeBrowserMediaPlayer
     * only after checking that it is non-zero.
     */
    private native void nativeOnTimeUpdate(long nativeBrowserMediaPlayer, long time);
    private native void nativeOnMetadataChanged(long nativeBrowserMediaPlayer, int width, int height, long duration);
    private native void nativeOnSeekComplete(long nativeBrowserMediaPlayer, long status);
    private native void nativeOnPlaybackComplete(long nativeBrowserMediaPlayer);
    private native void nativeOnStatusChanged(long nativeBrowserMediaPlayer, int oldStatus, int newStatus);
    private native void nativeOnVideoSizeChanged(long nativeBrowserMediaPlayer, int width, int height);
    private native void nativeOnLoadingChanged(long nativeBrowserMediaPlayer, boolean isLoading);
    private native void nativeOnDisplayModeChanged(long nativeBrowserMediaPlayer, int oldDisplayMode, int newDisplayMode);
    private native long nativeGetGroupId(long nativeBrowserMediaPlayer);
    private native boolean nativeGetIsHidden(long nativeBrowserMediaPlayer);
    private native void nativeOnError(long nativeBrowserMediaPlayer, int what, int extra);
    private native void nativeOnInfo(long nativeBrowserMediaPlayer, int what, int extra);
    private native void nativeOnUserPause(long nativeBrowserMediaPlayer);
    private native void nativeOnCacheProgress(long nativeBrowserMediaPlayer,long[]start, long[]end);
    /**
     * Receives the event already shifted by the gesture's page scroll, plus the fields of its
     * first two pointers unpacked by onTouchEventImpl.
     */
    private native boolean nativeOnTouchEvent(long nativeBrowserMediaPlayer,
                                              MotionEvent event,
                                              long timeMs,
                                              int action,
                                              int pointerCount,
                                              int historySize,
                                              int actionIndex,
                                              float x0,
                                              float y0,
                                              float x1,
                                              float y1,
                                              int pointerId0,
                                              int pointerId1,
                                              float touchMajor0,
                                              float touchMajor1,
                                              float touchMinor0,
                                              float touchMinor1,
                                              float orientation0,
                                              float orientation1,
                                              float pressure0,
                                              float pressure1,
                                              float rawX,
                                              float rawY,
                                              int toolType0,
                                              int toolType1,
                                              int actionButton,
                                              int buttonState,
                                              int metaState,
                                              boolean isTouchHandleEvent);
}
