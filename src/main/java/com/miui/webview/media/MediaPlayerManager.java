/*
 * Tracks every media player created in this process and limits how many may hold playback
 * resources at once. createMediaPlayer attaches a FloatVideoClient to each player and adds it to
 * mediaPlayerList. Players report taking and giving up resources through onPlayerAllocatedResource
 * and onPlayerReleasedResource, which keep resourceList current. When resourceList grows past the
 * threshold, idle players are asked to release. An optional listener hears of creation and
 * deletion, and the single instance must first be built on the main thread.
 */
package com.miui.webview.media;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.com.android.webview.chromium.WebViewDelegateFactory;
import com.miui.org.chromium.base.ResourcesContextWrapperFactory;
import com.miui.webview.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class MediaPlayerManager {
    private static final String TAG = "MediaPlayerManager";

    /**
     * Lazily created single instance; the constructor asserts the main looper, so the first
     * getInstance call must come from the main thread.
     */
    private static MediaPlayerManager mediaPlayerManager = null;
    /**
     * Resources-wrapped application context, built on the first getContext call and reused after
     * that.
     */
    private static Context context = null;

    /**
     * Every player created here and not yet removed by removeMediaPlayer(MediaPlayer); searched
     * when one player changes display mode.
     */
    private List<MediaPlayerImpl> mediaPlayerList;
    /**
     * Players currently holding playback resources; maybeReleaseResource reorders this list in
     * place.
     */
    private List<MediaPlayerImpl> resourceList;
    /**
     * Number of resource holders kept before idle ones are asked to release: 3 on API 24 and
     * later, 1 below that.
     */
    private final int resourceThrehold;
    private static final int DEFAULT_RESOURCE_THREHOLD = 3;
    private static final int LOW_RESOURCE_THREHOLD = 1;

    private static final int LAZY_TASK_TIME = 1000*60*2;
    private static final long DELETE_CACHE_INTERVAL = 1000*60*60*24*2;

    private MediaInterface.WebViewMediaPlayerCreatedListener listener;

    public MediaPlayerManager() {
        mediaPlayerList = new ArrayList<MediaPlayerImpl>();
        resourceList = new ArrayList<MediaPlayerImpl>();
        // cannot init on non ui thread
        Assertions.checkArgument(Looper.myLooper() == Looper.getMainLooper());
        resourceThrehold = Build.VERSION.SDK_INT >= 24 ? DEFAULT_RESOURCE_THREHOLD : LOW_RESOURCE_THREHOLD;
    }

    public static MediaPlayerManager getInstance(){
        if (mediaPlayerManager == null)
            mediaPlayerManager = new MediaPlayerManager();
        return mediaPlayerManager;
    }

    public static Context getContext() {
        if (context == null) {
            Application application = WebViewDelegateFactory.getWebViewDelegate().getApplication();
            context = ResourcesContextWrapperFactory.get(application);
        }
        return context;
    }

    public void registerWebViewMediaPlayerCreatedListener(MediaInterface.WebViewMediaPlayerCreatedListener listener) {
        this.listener = listener;
    }

    /**
     * Installs a FloatVideoClient in client slot 2, registers the player, then lets the optional
     * listener attach it to the given container.
     */
    public MediaPlayer createMediaPlayer(MediaSourceParams params, ViewGroup container, MediaPlayerClient client) {
        MediaPlayerImpl mediaPlayer;
        mediaPlayer = new MediaPlayerImpl(params, this, client);
        mediaPlayer.setClient(new FloatVideoClient(mediaPlayer), 2);
        mediaPlayerList.add(mediaPlayer);
        if (listener != null) {
            listener.onWebViewMediaPlayerCreated(container, mediaPlayer);
        }
        return mediaPlayer;
    }

    /**
     * Same as the overload above but with no caller client or container, so the listener is not
     * notified.
     */
    public MediaPlayer createMediaPlayer(MediaSourceParams params) {
        MediaPlayerImpl mediaPlayer;

        mediaPlayer = new MediaPlayerImpl(params, this);
        mediaPlayer.setClient(new FloatVideoClient(mediaPlayer), 2);
        mediaPlayerList.add(mediaPlayer);
        return mediaPlayer;
    }

    /**
     * A player whose display mode is not 0 only loses client 0 and stays alive; a player in mode 0
     * is released outright.
     */
    public void removeMediaPlayer(ViewGroup container, MediaPlayer mediaPlayer) {
        if (mediaPlayer.getDisplayMode() != 0) {
            ((MediaPlayerImpl)mediaPlayer).removeClient(0);
        } else {
            mediaPlayer.release();
        }
    }

    /**
     * Notifies the listener with a null container, then drops the player from mediaPlayerList; its
     * entry in resourceList is cleared only through onPlayerReleasedResource.
     */
    public void removeMediaPlayer(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onWebViewMediaPlayerDeleted(null, mediaPlayer);
        }
        mediaPlayerList.remove(mediaPlayer);
    }

    /**
     * The assertion rejects a player that registers twice, before the newcomer can push others
     * out.
     */
    public void onPlayerAllocatedResource(MediaPlayerImpl player) {
        Assertions.checkArgument(!resourceList.contains(player));
        resourceList.add(player);
        maybeReleaseResource(resourceList, player);
    }

    public void onPlayerReleasedResource(MediaPlayerImpl player) {
        resourceList.remove(player);
    }

    /**
     * Does nothing until resourceList exceeds the threshold. Past that it ranks all holders and
     * asks idle ones ranked beyond the first resourceThrehold to release.
     */
    private void maybeReleaseResource(List<MediaPlayerImpl> playerList, MediaPlayerImpl newPlayer) {
        if (resourceList.size() <= resourceThrehold) {
            return;
        }

        LogUtil.d(TAG, "player list size = " + playerList.size());
        // Ranking puts newPlayer first, then playing players before idle ones, then the most
        // recently used (larger nano time) first.
        Collections.sort(playerList, new Comparator<MediaPlayerImpl>() {
            @Override
            public int compare(MediaPlayerImpl lhs, MediaPlayerImpl rhs) {
                if (lhs == newPlayer) {
                    return -1;
                }
                if (rhs == newPlayer) {
                    return 1;
                }
                if (lhs.getPlaying() != rhs.getPlaying()) {
                    return lhs.getPlaying() ? -1 : 1;
                }
                return lhs.getLastestUsedNanoTime() <= rhs.getLastestUsedNanoTime() ? 1 : -1;
            }
        });

        // Loops over a copy so changes to resourceList made while a player releases cannot disturb
        // the iteration.
        List<MediaPlayerImpl> stopList = new ArrayList<>(playerList);
        // Players still playing past the threshold are kept, so resourceList can stay above it.
        // Example with threshold 3: [new, A playing, B idle used 5 s ago, C idle used 1 s ago]
        // sorts to [new, A, C, B], and only B is asked to release.
        for (int i = resourceThrehold;i < stopList.size(); ++i) {
            if (!stopList.get(i).getPlaying()) {
                LogUtil.d(TAG, "stop media player " + stopList.get(i));
                stopList.get(i).maybeReleaseResource();
            }
        }
    }

    /**
     * Iterates over a copy of the list. Any other player in mode 1 or 2 whose mode differs from
     * the given player's is paused and switched to mode 0. Players already in the same mode as the
     * given one are left alone.
     */
    protected void stopFloatOrFullscreenOthers(MediaPlayer mediaPlayer) {
        List<MediaPlayer> playerList = new ArrayList<>(mediaPlayerList);
        for (MediaPlayer player : playerList) {
            if (player == mediaPlayer) {
                continue;
            }

            if ((player.getDisplayMode() == 1
                || player.getDisplayMode() == 2)
                && player.getDisplayMode() != mediaPlayer.getDisplayMode()) {
                player.pause();
                player.switchDisplayMode(0, null);
            }
        }
    }

    /**
     * Holds what is needed to open a media source; the shorter constructors set playMode, loadType
     * and displayMode to 0.
     */
    static class MediaSourceParams {
        public String uri;
        public String cookies;
        public String userAgent;
        public String referer;
        public String title;
        public String pageUrl;
        public int playMode;
        public int loadType;
        public int displayMode;

        public MediaSourceParams(String uri, String cookies, String userAgent, String referer, String title, String pageUrl, int playMode, int loadType, int displayMode) {
            this.uri = uri;
            this.cookies = cookies;
            this.userAgent = userAgent;
            this.referer = referer;
            this.title = title;
            this.pageUrl = pageUrl;
            this.playMode = playMode;
            this.loadType = loadType;
            this.displayMode = displayMode;
        }

        public MediaSourceParams(String uri, String cookies, String userAgent, String referer, String title, String pageUrl, int playMode) {
            this(uri, cookies, userAgent, referer, title, pageUrl, playMode, 0, 0);
        }

        public MediaSourceParams(String uri, String cookies, String userAgent, String referer, String title, String pageUrl) {
            this(uri, cookies, userAgent, referer, title, pageUrl, 0, 0 ,0);
        }
    }
}
