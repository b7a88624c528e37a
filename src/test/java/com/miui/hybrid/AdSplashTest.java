/*
 * Drives the launcher's splash ad end to end against the local AdServer fake. The test registers
 * JSON answers for the game-detail and ad-info endpoints and writes an rpk with the Rpk helper. It
 * hands that rpk to the cache and starts LauncherActivity with EXTRA_APP. It then passes a preview
 * object to the activity and steps the clock through AdServer to watch the countdown run and the
 * ad close. FileImageDecoderShadow is installed for the run, and forgetAds clears the server after
 * the test so its answers do not reach later tests.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.soloader.SoLoader;
import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.testing.AdServer;
import com.miui.hybrid.testing.FileImageDecoderShadow;
import com.miui.hybrid.testing.Rpk;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import org.hapjs.distribution.h;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class AdSplashTest {

    /**
     * Runs after the test even if an assert fails, clearing the answers and hits registered on
     * AdServer.get().
     */
    @After
    public void forgetAds() throws IOException {
        AdServer.get().clear();
    }

    @Test
    public void gamePreviewShowsTheSplashAdWhichCountsDownAndCloses() throws Exception {
        // SoLoader is put in test mode before anything in the launch path can ask it for native
        // libraries.
        SoLoader.setInTestMode();
        AdServer server = AdServer.get();
        server.answer("/stat/game/getWebGameDetail", "{\"data\":{\"gameInfo\":{\"devAppId\":\"7\",\"gameId\":\"8\"}}}");
        // A single ad with one asset whose url points back at the same fake server, so the image
        // request is answered by this test's AdServer.
        server.answer("/stat/ad/getAdInfo", "{\"data\":{\"info\":{\"code\":0,\"adInfos\":[{\"id\":1,"
                + "\"ex\":\"x\",\"assets\":[{\"url\":\"" + server.url("/img.png") + "\",\"materialType\":1}]}]}}}");
        String pkg = "com.example.splashgame";
        File rpk = Rpk.write(File.createTempFile("game", ".rpk"), Rpk.manifest(pkg, "Game", "Main"),
                "cert", Collections.emptyMap());
        org.hapjs.cache.f.a(RuntimeEnvironment.getApplication()).a(pkg, rpk);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("EXTRA_APP", pkg);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();

        // The app store's preview says the app is a game: the launcher shows the ad splash.
        h preview = new h();
        preview.a(pkg);
        preview.b("Game");
        preview.a(1);
        // Tracker events are cleared right before the preview is handed over, so the VIEW check at
        // the end sees only events from this splash.
        com.xiaomi.analytics.Tracker.EVENTS.clear();
        activity.a(preview);
        ViewGroup frame = activity.findViewById(ResourceIds.Id.frame);
        AdServer.until(() -> frame.findViewById(com.miui.hybrid.game.ad.sdk.R.id.ad_img_view) != null);

        TextView skip = frame.findViewById(com.miui.hybrid.game.ad.sdk.R.id.ad_control_timer);
        // The splash's ad frame is wide: a countdown of whole seconds, then the ad closes.
        String unit = activity.getString(com.miui.hybrid.game.ad.sdk.R.string.sdk_ad_timer_unit);
        // The countdown is checked against the formatted unit string: 5 at first, 1 after 4500 ms,
        // and after 500 ms more (5000 in all) the image view is gone from the frame.
        assertEquals(String.format(unit, 5), skip.getText().toString());
        AdServer.advance(4500);
        assertEquals(String.format(unit, 1), skip.getText().toString());
        AdServer.advance(500);
        assertNull(frame.findViewById(com.miui.hybrid.game.ad.sdk.R.id.ad_img_view));
        // At least one hit on the ad-info endpoint shows the ad came from the request answered
        // above.
        assertTrue(server.hits("/stat/ad/getAdInfo") > 0);
        assertTrue(com.xiaomi.analytics.Tracker.EVENTS.stream().anyMatch(e -> e.contains("VIEW")));
        // Once the ad closes, layout_ad is GONE and game_tip is VISIBLE.
        assertEquals(View.GONE, activity.findViewById(ResourceIds.Id.layout_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.Id.game_tip).getVisibility());
    }
}
