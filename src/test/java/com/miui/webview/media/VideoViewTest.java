/*
 * Drives one BrowserMediaPlayer under Robolectric, with its native attribute lookups shadowed to a
 * fixed URL, user agent and video flag, which setUp matches with a connected Wi-Fi network and
 * ShadowMediaPlayer media info. Before each test, setUp shows and starts the player and gives it
 * one second of looper time. Each test then clicks controls or sends broadcasts, checks views and
 * player state, and releases the player. Time moves only through advance.
 */
package com.miui.webview.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.com.android.webview.chromium.RR;
import com.miui.org.chromium.content.browser.webcontents.WebContentsImpl;
import com.miui.org.chromium.ui.base.ViewAndroidDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

/** The page's video element as native code drives it: the inline view, its controls and the float window. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ChromiumHost.class, VideoViewTest.ShadowBrowserMediaPlayer.class},
        instrumentedPackages = "com.miui.webview")
public class VideoViewTest {
    // The shadow returns this URL and setUp registers media info under it, so the two must stay
    // equal for the registered entry to match.
    private static final String URL = "http://127.0.0.1/page-video.mp4";

    /** The video element's attributes, as native code gives them. */
    @Implements(className = "com.miui.webview.media.BrowserMediaPlayer", isInAndroidSdk = false)
    public static class ShadowBrowserMediaPlayer {
        @Implementation
        protected String nativeGetUri(long nativeBrowserMediaPlayer) {
            return URL;
        }

        @Implementation
        protected String nativeGetUserAgent(long nativeBrowserMediaPlayer) {
            return "ua";
        }

        @Implementation
        protected boolean nativeGetIsVideo(long nativeBrowserMediaPlayer) {
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout page = new FrameLayout(app);
    private BrowserMediaPlayer video;

    @Before
    public void setUp() {
        ChromiumHost.install();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The entry is keyed on the URL plus a User-Agent header of "ua", matching
        // nativeGetUserAgent. MediaInfo(60000, 100) gives a 60000 ms duration and a 100 ms
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(URL),
                Collections.singletonMap("User-Agent", "ua")), new ShadowMediaPlayer.MediaInfo(60000, 100));
        video = BrowserMediaPlayer.create(1, new WebContentsImpl(new ViewAndroidDelegate(page)));
        video.onShowVideoView();
        video.start();
        // One second is ten 100 ms steps, well past the 100 ms preparation delay, before any test
        // looks at the player.
        advance(1000);
    }

    // Idles the main looper in ms / 100 steps of 100 ms each. Integer division drops the
    // remainder, so advance(150) moves 100 ms and advance(50) moves nothing.
    private static void advance(int ms) {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void inlineControlsPauseAndPlay() {
        // The inline view is expected as the page's first child once onShowVideoView has run in
        // setUp.
        ContentInlineVideoView inline = (ContentInlineVideoView) page.getChildAt(0);
        assertEquals(View.VISIBLE, inline.getVisibility());
        VideoPlayButton play = inline.findViewById(RR.id.play);
        assertEquals(VideoPlayButton.PLAY_STATE.PLAY, play.getPlayState());

        // One click is expected to turn PLAY into PAUSE and show the centre button; a second click
        // returns to PLAY, each checked after 500 ms.
        play.performClick();
        advance(500);
        assertEquals(VideoPlayButton.PLAY_STATE.PAUSE, play.getPlayState());
        VideoPlayButton center = inline.findViewById(RR.id.video_fullscreen_playbtn);
        assertEquals(View.VISIBLE, center.getVisibility());

        play.performClick();
        advance(500);
        assertEquals(VideoPlayButton.PLAY_STATE.PLAY, play.getPlayState());
        video.release();
        // Runs one 100 ms step after release, so anything it posts to the main looper runs before
        // the test ends.
        advance(100);
    }

    @Test
    public void floatWindowPausesWhileTheScreenIsOff() {
        video.enterFloatWindow();
        advance(500);
        MediaPlayer player = FloatVideoController.getInstance().getMediaPlayer();
        assertEquals(2, player.getDisplayMode());
        assertTrue(FloatVideoController.getInstance().getContainer().isShown());
        // These asserts read bit 0 of getStatus as the paused flag: clear while playing, set after
        // the screen goes off.
        assertEquals("playing", 0, player.getStatus() & 1);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        advance(500);
        assertEquals("paused", 1, player.getStatus() & 1);
        // Resume is tied to ACTION_USER_PRESENT, the broadcast sent once the user unlocks the
        // device.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        advance(500);
        assertEquals("playing again", 0, player.getStatus() & 1);

        video.exitFloatWindow();
        advance(500);
        assertEquals(0, player.getDisplayMode());
        video.release();
        advance(100);
    }
}
