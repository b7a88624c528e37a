/*
 * Adapts the platform android.media.MediaPlayer to the MediaPlayerEngine contract. Commands such
 * as prepare, start, pause, seek and volume go to one lazily created player. The player's
 * callbacks are turned into the base class's onPrepared, onInfo, onError and related events, with
 * player codes remapped to engine codes on the way. startListener attaches this object to all
 * seven player callbacks and stopListener detaches them, so events only arrive between those
 * calls. getAllowedOperations reads pause and seek permissions from the player's metadata by
 * reflection.
 */
package com.miui.webview.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.miui.webview.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AndroidEngine extends MediaPlayerEngine implements android.media.MediaPlayer.OnBufferingUpdateListener,
        android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener,
        android.media.MediaPlayer.OnInfoListener, android.media.MediaPlayer.OnPreparedListener,
        android.media.MediaPlayer.OnSeekCompleteListener, android.media.MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "MiuiVideo-AndroidEngine";
    /**
     * Set only by getLocalPlayer and never reassigned in this class, so every command, getter and
     * release act on the same player.
     */
    private android.media.MediaPlayer mPlayer;

    public AndroidEngine(PlayerEngineListener l, Context context) {
        super(l, context);
    }

    @Override
    public void prepareEngine(String url, String cookie, String useragent, String referer) {
        // Only non-empty cookie, user agent and referer values become request headers; for example
        // an empty cookie with a user agent set yields a map holding just User-Agent.
        Uri uri = Uri.parse(url);
        Map<String, String> headers = new HashMap();
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        if (!TextUtils.isEmpty(useragent)) {
            headers.put("User-Agent", useragent);
        }
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }
        // A failure in setDataSource or prepareAsync is logged and reported through onError with
        // the generic error code. The report is posted, as the player posts its own errors, so it
        // arrives after the state machine event that started preparing has returned.
        try {
            // Preparation is asynchronous: success comes later through the player's prepared
            // callback, which reaches onPrepared only while startListener has this object
            // registered.
            getLocalPlayer().setDataSource(this.mContext, uri, headers);
            LogUtil.d(TAG, "MiuiVideo: " + getLocalPlayer() + " prepare asnyc");
            getLocalPlayer().prepareAsync();
        } catch (Exception e) {
            LogUtil.e(TAG, "MiuiVideo: prepare exception", e);
            // The error is posted on the calling thread's looper when it has one, and on the main
            // looper otherwise, so a Handler can always be built.
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    onError(-6, 0);
                }
            });
        }
    }

    @Override
    public void start() {
        // Player exceptions, such as a call made in a state the player does not allow, are logged
        // and dropped, so callers get no failure signal from start, pause or setVolume.
        try {
            getLocalPlayer().start();
        } catch (Exception e) {
            LogUtil.e(TAG, "MiuiVideo: start Exception", e);
        }
    }

    @Override
    public void pause() {
        try {
            getLocalPlayer().pause();
        } catch (Exception e) {
            LogUtil.e(TAG, "MiuiVideo: pause Exception", e);
        }
    }

    @Override
    public boolean seek(long msec) {
        try {
            // The cast to int keeps only the low 32 bits, so a position beyond Integer.MAX_VALUE
            // milliseconds (about 24.8 days) wraps; false is returned only when the player throws.
            getLocalPlayer().seekTo((int) msec);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "MiuiVideo: Seekto Exception", e);
            return false;
        }
    }

    @Override
    public boolean getIsPlaying() {
        return getLocalPlayer().isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return (long) getLocalPlayer().getCurrentPosition();
    }

    @Override
    public int getWidth() {
        return getLocalPlayer().getVideoWidth();
    }

    @Override
    public int getHeight() {
        return getLocalPlayer().getVideoHeight();
    }

    @Override
    public long getDuration() {
        return (long) getLocalPlayer().getDuration();
    }

    @Override
    protected void setVideoSurface(SurfaceHolder holder) {
        getLocalPlayer().setDisplay(holder);
    }

    @Override
    protected void setSurface(Surface surface) {
        getLocalPlayer().setSurface(surface);
    }

    @Override
    public void setVolume(double volume) {
        try {
            // The same level is applied to the left and right channels after narrowing the double
            // to a float.
            getLocalPlayer().setVolume((float) volume, (float) volume);
        } catch (Exception e) {
            LogUtil.e(TAG, "MiuiVideo: SetVolume Exception", e);
        }
    }
    
    @Override
    public boolean isSupportClearSurface() {
        return false;
    }

    @Override
    public AllowedOperations getAllowedOperations() {
        Exception ex;
        android.media.MediaPlayer player = getLocalPlayer();
        boolean canPause = true;
        boolean canSeekForward = true;
        boolean canSeekBackward = true;
        try {
            // getMetadata(boolean, boolean) is looked up on the player's runtime class and invoked
            // with both flags false; a null result means nothing is known, so all three operations
            // are allowed.
            Method getMetadataMethod = player.getClass().getDeclaredMethod("getMetadata", new Class[]{Boolean.TYPE, Boolean.TYPE});
            getMetadataMethod.setAccessible(true);
            Object metadata = getMetadataMethod.invoke(player, new Object[]{Boolean.valueOf(false), Boolean.valueOf(false)});
            if (metadata == null) {
                return new AllowedOperations(true, true, true);
            }
            Class<?> metaCls = metadata.getClass();
            Method hasMethod = metaCls.getDeclaredMethod("has", new Class[]{Integer.TYPE});
            Method getBooleanMethod = metaCls.getDeclaredMethod("getBoolean", new Class[]{Integer.TYPE});
            // The three key constants are read as static fields of the metadata object's class
            // before any flag is computed, so a missing field leaves all flags true.
            int pause = (Integer) metaCls.getField("PAUSE_AVAILABLE").get(null);
            int seekForward = (Integer) metaCls.getField("SEEK_FORWARD_AVAILABLE").get(null);
            int seekBackward = (Integer) metaCls.getField("SEEK_BACKWARD_AVAILABLE").get(null);
            hasMethod.setAccessible(true);
            getBooleanMethod.setAccessible(true);
            // Each flag follows the same rule: a key absent from the metadata allows the
            // operation, and a present key allows it only when its boolean value is true.
            if (!((Boolean) hasMethod.invoke(metadata, new Object[]{Integer.valueOf(pause)})).booleanValue()) {
                canPause = true;
            } else if (((Boolean) getBooleanMethod.invoke(metadata, new Object[]{Integer.valueOf(pause)})).booleanValue()) {
                canPause = true;
            } else {
                canPause = false;
            }
            if (!((Boolean) hasMethod.invoke(metadata, new Object[]{Integer.valueOf(seekForward)})).booleanValue()) {
                canSeekForward = true;
            } else if (((Boolean) getBooleanMethod.invoke(metadata, new Object[]{Integer.valueOf(seekForward)})).booleanValue()) {
                canSeekForward = true;
            } else {
                canSeekForward = false;
            }
            if (!((Boolean) hasMethod.invoke(metadata, new Object[]{Integer.valueOf(seekBackward)})).booleanValue()) {
                canSeekBackward = true;
            } else if (((Boolean) getBooleanMethod.invoke(metadata, new Object[]{Integer.valueOf(seekBackward)})).booleanValue()) {
                canSeekBackward = true;
            } else {
                canSeekBackward = false;
            }
        } catch (NoSuchMethodException e) {
            // Each caught reflection failure is logged and the flags computed so far are returned;
            // for example a NoSuchMethodException from the first lookup gives pause, seek forward
            // and seek backward all allowed.
            ex = e;
            LogUtil.e(TAG, "Cannot find getMetadata() method: " + ex);
            return new AllowedOperations(canPause, canSeekForward, canSeekBackward);
        } catch (InvocationTargetException e) {
            ex = e;
            LogUtil.e(TAG, "Cannot invoke MediaPlayer.getMetadata() method: " + ex);
            return new AllowedOperations(canPause, canSeekForward, canSeekBackward);
        } catch (IllegalAccessException e) {
            ex = e;
            LogUtil.e(TAG, "Cannot access metadata: " + ex);
            return new AllowedOperations(canPause, canSeekForward, canSeekBackward);
        } catch (NoSuchFieldException e) {
            ex = e;
            LogUtil.e(TAG, "Cannot find matching fields in Metadata class: " + ex);
            return new AllowedOperations(canPause, canSeekForward, canSeekBackward);
        }
        return new AllowedOperations(canPause, canSeekForward, canSeekBackward);
    }

    @Override
    protected void release() {
        // The base class release runs before the player itself is released.
        super.release();
        LogUtil.d(TAG, "MiuiVideo: media player reset " + getLocalPlayer());
        getLocalPlayer().release();
        LogUtil.d(TAG, "MiuiVideo: after media player reset");
    }

    @Override
    protected android.media.MediaPlayer getLocalPlayer() {
        if (this.mPlayer == null) {
            this.mPlayer = new android.media.MediaPlayer();
        }
        return this.mPlayer;
    }

    @Override
    public void onPrepared(android.media.MediaPlayer mp) {
        onPrepared();
    }

    @Override
    public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
        // When the player reports info code 3, an extra info event 702 with extra 0 is sent first,
        // then the original what and extra are forwarded unchanged; returning true tells the
        // player the info was handled.
        if (what == 3) {
            onInfo(702, 0);
        }
        onInfo(what, extra);
        return true;
    }

    @Override
    public void onCompletion(android.media.MediaPlayer mp) {
        onPlaybackComplete();
    }

    @Override
    public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
        onVideoSizeChanged(width, height);
    }

    @Override
    public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
        // Buffering progress is forwarded as an info event with code 100003 and the buffered
        // percentage as its extra value.
        onInfo(100003, percent);
    }

    @Override
    public void onSeekComplete(android.media.MediaPlayer mp) {
        onSeekComplete();
    }

    @Override
    public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
        int internalErrorCode;
        LogUtil.i(TAG, "MiuiVideo info: onError " + mp + " what=" + what + ";extra=" + extra);
        // Any what other than 1 is reported as -9 with extra kept. For what 1, extra picks the
        // code: -1010 gives -7 with extra reset to 0, -1004 and -110 give -8, and -1007 or any
        // other value gives -6 with extra kept; for example what 1, extra -110 becomes onError(-8,
        // -110).
        if (what != 1) {
            onError(-9, extra);
        } else {
            switch (extra) {
                case -1010:
                    internalErrorCode = -7;
                    extra = 0;
                    break;
                case -1007:
                    internalErrorCode = -6;
                    break;
                case -1004:
                case -110:
                    internalErrorCode = -8;
                    break;
                default:
                    internalErrorCode = -6;
                    break;
            }
            onError(internalErrorCode, extra);
        }
        // Returning true marks the error as handled, so the player does not follow it with its
        // completion callback.
        return true;
    }

    /**
     * Passing null clears all seven player callbacks; passing this engine routes them to the
     * overrides in this class.
     */
    private void setListener(AndroidEngine listener) {
        getLocalPlayer().setOnBufferingUpdateListener(listener);
        getLocalPlayer().setOnCompletionListener(listener);
        getLocalPlayer().setOnErrorListener(listener);
        getLocalPlayer().setOnPreparedListener(listener);
        getLocalPlayer().setOnSeekCompleteListener(listener);
        getLocalPlayer().setOnVideoSizeChangedListener(listener);
        getLocalPlayer().setOnInfoListener(listener);
    }

    @Override
    public void startListener() {
        // Start and stop both call the base class first and then attach or detach the player
        // callbacks.
        super.startListener();
        setListener(this);
    }

    @Override
    public void stopListener() {
        super.stopListener();
        setListener(null);
    }

    @Override
    public Bitmap saveCurrentFrame() {
        LogUtil.d(TAG, "saveCurrentFrame No implements");
        return null;
    }

    @Override
    public int engineId() {
        return 2;
    }

}
