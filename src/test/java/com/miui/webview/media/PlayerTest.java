/*
 * Tests create players through MiuiStatics' media interface and through MediaPlayerManager, with
 * Android's MediaPlayer shadowed by Robolectric. The media at URL is registered with a 5000 ms
 * duration and a 100 ms preparation delay. The network type is set on the shadowed
 * ConnectivityManager, and time moves only when the main looper is advanced in 100 ms steps.
 * Client callbacks are logged to events and status values to statuses, so each test checks ordered
 * lists. ChromiumHost.install runs first in every setUp, so singletons from an earlier application
 * are dropped.
 */
package com.miui.webview.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.miui.webview.MiuiStatics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The player as the host creates it through MiuiStatics' media interface, over Android's MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChromiumHost.class, instrumentedPackages = "com.miui.webview")
public class PlayerTest {
    /**
     * Nothing is fetched from this loopback URL; the shadow player answers from the info
     * registered for it.
     */
    private static final String URL = "http://127.0.0.1/v.mp4";
    private final List<String> events = new ArrayList<>();
    private final List<Integer> statuses = new ArrayList<>();

    @Before
    public void setUp() {
        // Must run before any player is created, so that no singleton holds a previous test's
        // application.
        ChromiumHost.install();
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "ua");
        // The data source must match what the player sets, the URL plus a User-Agent of "ua", or
        // the shadow would not find this info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(URL), headers),
                new ShadowMediaPlayer.MediaInfo(5000, 100));
    }

    /**
     * Sets the active network as connected without broadcasting; tests send CONNECTIVITY_ACTION
     * themselves when a change must be noticed.
     */
    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void advance(int ms) {
        // Runs ms/100 steps and drops any remainder: 8000 gives 80 steps, and 150 would give only
        // one.
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Grants or refuses the data-network prompt; null leaves the client's default answer. */
    private MediaPlayer create(final Boolean grant) {
        MediaPlayer player = MiuiStatics.getInstance().getMediaInterface().createMediaPlayer(URL, null, "ua", null, "title", 1);
        player.setClient(new MediaPlayerClient() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                events.add("prepared");
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                events.add("complete");
            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                events.add("error");
            }

            @Override
            public void onStatusChanged(MediaPlayer mp, int oldStatus, int newStatus) {
                statuses.add(newStatus);
                // Calling super keeps the default status handling alongside the record.
                super.onStatusChanged(mp, oldStatus, newStatus);
            }

            @Override
            public void onMediaPlayerReleased(MediaPlayer mp) {
                events.add("released");
            }

            @Override
            public void onRequestPermission(MediaPlayer mp, PermissionCallback callback) {
                events.add("ask");
                // A null grant defers to MediaPlayerClient's default answer.
                if (grant == null) {
                    super.onRequestPermission(mp, callback);
                } else {
                    callback.onPermission(grant);
                }
            }
        });
        return player;
    }

    @Test
    public void playsFromPrepareToCompletionAndFloats() {
        network(ConnectivityManager.TYPE_WIFI);
        MediaPlayer player = create(null);
        player.start();
        advance(8000);
        assertEquals("[prepared, complete]", events.toString());
        // Preparing to play (64 | 4), playing (64), then complete and paused (64 | 16 | 1).
        assertEquals("[68, 64, 81]", statuses.toString());
        // The duration comes from the registered info, 5000 ms.
        assertEquals(5000, player.getDuration());

        final boolean[] floated = new boolean[1];
        // The switch reports back through the callback only after looper time passes, hence the
        // advance below.
        player.switchDisplayMode(2, new MediaPlayer.SwitchDisplayModeCallback() {
            @Override
            public void success() {
                floated[0] = true;
            }

            @Override
            public void failed() {
            }
        });
        advance(500);
        assertTrue(floated[0]);
        assertEquals(2, player.getDisplayMode());
        // The float controller's singleton now holds this very player.
        assertSame(player, FloatVideoController.getInstance().getMediaPlayer());
        // Back to the page, which holds no client here: the player closes the window and is released.
        player.switchDisplayMode(0, null);
        advance(100);
        assertTrue(events.contains("released"));
    }

    @Test
    public void cellularDataNeedsConsent() {
        // On mobile data, the client's default answer refuses the prompt.
        network(ConnectivityManager.TYPE_MOBILE);
        MediaPlayer refused = create(null);
        refused.start();
        advance(8000);
        // Refused outside the page, the player falls back to the page, which holds no client here.
        assertEquals("[ask, released]", events.toString());

        events.clear();
        // An explicit grant lets the same flow play through to completion.
        MediaPlayer granted = create(true);
        granted.start();
        advance(8000);
        assertTrue(events.toString(), events.contains("ask") && events.contains("complete"));
        // Release takes effect on the looper, so time is advanced after it.
        granted.release();
        advance(100);
    }

    @Test
    public void anUnreachableLinkReportsAnError() {
        network(ConnectivityManager.TYPE_WIFI);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "ua");
        // The shadow now throws on setDataSource for this source, which reaches the client as
        // onError.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(URL), headers), new IOException("unreachable"));
        MediaPlayer player = create(null);
        player.start();
        advance(1000);
        assertEquals("[error]", events.toString());
        player.release();
        advance(100);
    }

    @Test
    public void preloadsAPageVideoOnWifiOnly() {
        network(ConnectivityManager.TYPE_MOBILE);
        MediaPlayer onData = preload();
        // On mobile data the page video is not preloaded, so no engine is created.
        assertNull(ReflectionHelpers.getField(onData, "preloadEngine"));
        onData.release();

        network(ConnectivityManager.TYPE_WIFI);
        MediaPlayer onWifi = preload();
        // On Wi-Fi the preload builds an engine, and start plays from it.
        assertNotNull(ReflectionHelpers.getField(onWifi, "preloadEngine"));
        onWifi.start();
        advance(8000);
        assertEquals("the preloaded engine plays", "[prepared, complete]", events.toString());
        onWifi.release();
        advance(100);
    }

    @Test
    public void anotherVideoOrAppTakesTheAudioFocus() {
        network(ConnectivityManager.TYPE_WIFI);
        // Both videos use load type 0 and sit in different audio groups, 1 and 2.
        MediaPlayer first = pageVideo(0, 1);
        MediaPlayer second = pageVideo(0, 2);
        first.start();
        advance(1000);
        // Status bit 1 is the paused flag, so a clear bit means playing.
        assertEquals("playing", 0, first.getStatus() & 1);
        // An audible video also takes the system's audio focus.
        second.setVolume(1.0);
        second.start();
        advance(1000);
        // Starting the audible second video pauses the first.
        assertEquals("paused", 1, first.getStatus() & 1);
        assertEquals("playing", 0, second.getStatus() & 1);

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener of the last focus request with a permanent loss, as the system would,
        // which pauses the second video.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        advance(500);
        assertEquals("paused", 1, second.getStatus() & 1);
        first.release();
        second.release();
        advance(100);
    }

    @Test
    public void pausedWhileAskedForCellularDataStaysPaused() {
        network(ConnectivityManager.TYPE_WIFI);
        final List<MediaPlayerClient.PermissionCallback> asked = new ArrayList<>();
        // This client only stores the callbacks, so a permission request stays pending until the
        // test answers it.
        MediaPlayer player = MiuiStatics.getInstance().getMediaInterface().createMediaPlayer(URL, null, "ua", null, "title", 1);
        player.setClient(new MediaPlayerClient() {
            @Override
            public void onRequestPermission(MediaPlayer mp, PermissionCallback callback) {
                asked.add(callback);
            }
        });
        player.start();
        advance(1000);
        // Switching to mobile and broadcasting makes the playing player notice the change and ask
        // for consent.
        network(ConnectivityManager.TYPE_MOBILE);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(500);
        player.pause();
        // Granting after the pause must not restart playback.
        asked.get(0).onPermission(true);
        // Back on Wi-Fi, which drops the grant, so later players ask again.
        network(ConnectivityManager.TYPE_WIFI);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(500);
        // Position snapshot; it must not move during the next second.
        long position = player.getCurrentPosition();
        advance(1000);
        assertEquals("paused", 1, player.getStatus() & 1);
        assertEquals("the engine stays paused", position, player.getCurrentPosition());
        player.release();
        advance(100);
    }

    /** A page's video with preload="auto", as the page's player creates it. */
    private MediaPlayer preload() {
        // Load type 1 is the preload="auto" case. The 500 ms advance gives the preload time to
        // build its engine.
        MediaPlayer player = pageVideo(1, 0);
        advance(500);
        return player;
    }

    /** A page's video element, as the page's player creates it, in the page's audio group. */
    private MediaPlayer pageVideo(int loadType, final long group) {
        // Each player's group comes from its client's getGroupId, which returns the value passed
        // in.
        return MediaPlayerManager.getInstance().createMediaPlayer(
                new MediaPlayerManager.MediaSourceParams(URL, null, "ua", null, "title", "page", 1, loadType, 0),
                new FrameLayout(RuntimeEnvironment.getApplication()), new MediaPlayerClient() {
                    @Override
                    public long getGroupId(MediaPlayer mp) {
                        return group;
                    }

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        events.add("prepared");
                    }

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        events.add("complete");
                    }
                });
    }
}
