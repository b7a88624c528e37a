// Stand-in for the quick-app framework's audio service (absent from this repo): plays a page's audio with MediaPlayer behind a media session, reports each state change and keeps a notification through the hook a vendor overrides.
package org.hapjs.features.audio.a;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class a extends MediaBrowserServiceCompat {
    public static final String ACTION_PLAY = "org.hapjs.features.audio.PLAY";
    public static final String ACTION_PAUSE = "org.hapjs.features.audio.PAUSE";
    public static final String ACTION_STOP = "org.hapjs.features.audio.STOP";
    public static final String ACTION_STATE = "org.hapjs.features.audio.STATE";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ARTIST = "artist";
    public static final String EXTRA_COVER = "cover";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_ENDED = "ended";

    private MediaSessionCompat session;
    private MediaPlayer player;
    private boolean prepared;
    private String packageName;
    private b notification;
    /** Plays the commands of the pages, of the session's controllers and of the notification's buttons. */
    final MediaSessionCompat.Callback callback = new SessionCallback();

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSessionCompat(this, "audio");
        session.setCallback(callback);
        setSessionToken(session.getSessionToken());
        setState(PlaybackStateCompat.STATE_NONE, false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case ACTION_PLAY:
                packageName = intent.getStringExtra(EXTRA_PACKAGE);
                if (notification == null && packageName != null) {
                    notification = b(packageName, this);
                }
                if (notification != null) {
                    notification.c();
                }
                Bundle extras = new Bundle();
                extras.putString(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE));
                extras.putString(EXTRA_ARTIST, intent.getStringExtra(EXTRA_ARTIST));
                extras.putString(EXTRA_COVER, intent.getStringExtra(EXTRA_COVER));
                String uri = intent.getStringExtra(EXTRA_URI);
                if (uri == null || uri.isEmpty()) {
                    callback.onPlay();
                } else {
                    callback.onPlayFromUri(Uri.parse(uri), extras);
                }
                break;
            case ACTION_PAUSE:
                callback.onPause();
                break;
            case ACTION_STOP:
                callback.onStop();
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    /** The notification of the package's playback; null when none can be made. */
    protected b b(String packageName, a service) {
        try {
            return new b(packageName, service);
        } catch (RemoteException ex) {
            Log.e("AudioService", "cannot create notification", ex);
            return null;
        }
    }

    private void setState(int state, boolean ended) {
        long position = player != null && prepared ? player.getCurrentPosition() : 0;
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY_FROM_URI)
                .setState(state, position, 1f)
                .build());
        if (packageName != null) {
            sendBroadcast(new Intent(ACTION_STATE).setPackage(getPackageName())
                    .putExtra(EXTRA_PACKAGE, packageName).putExtra(EXTRA_STATE, state)
                    .putExtra(EXTRA_ENDED, ended));
        }
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            releasePlayer();
            session.setMetadata(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, extras.getString(EXTRA_TITLE))
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, extras.getString(EXTRA_ARTIST))
                    .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, extras.getString(EXTRA_COVER))
                    .build());
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                session.setActive(true);
                setState(PlaybackStateCompat.STATE_PLAYING, false);
            });
            player.setOnCompletionListener(mp -> setState(PlaybackStateCompat.STATE_STOPPED, true));
            player.setOnErrorListener((mp, what, extra) -> {
                setState(PlaybackStateCompat.STATE_ERROR, false);
                return true;
            });
            try {
                player.setDataSource(a.this, uri);
                setState(PlaybackStateCompat.STATE_BUFFERING, false);
                player.prepareAsync();
            } catch (IOException | RuntimeException ex) {
                Log.e("AudioService", "cannot play " + uri, ex);
                setState(PlaybackStateCompat.STATE_ERROR, false);
            }
        }

        @Override
        public void onPlay() {
            if (player != null && prepared && !player.isPlaying()) {
                player.start();
                setState(PlaybackStateCompat.STATE_PLAYING, false);
            }
        }

        @Override
        public void onPause() {
            if (player != null && prepared && player.isPlaying()) {
                player.pause();
                setState(PlaybackStateCompat.STATE_PAUSED, false);
            }
        }

        @Override
        public void onStop() {
            releasePlayer();
            session.setActive(false);
            setState(PlaybackStateCompat.STATE_STOPPED, false);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        if (notification != null) {
            notification.d();
        }
        session.release();
        super.onDestroy();
    }
}
