/*
 * Runs the ad providers against a local test ad server. Setup primes the server with a game detail
 * answer, and each test primes it with its own ad answer. load() attaches listeners that collect
 * failure codes and close values into two lists, builds a config for a slot on the current
 * container, and starts loading. Tests then show the ad and wait with AdServer.until for its
 * views. The layout test renders on a fixed phone screen and checks that each bound view of
 * banners and rewarded ads lies inside the ad without overlapping another.
 */
package com.miui.hybrid.game.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.facebook.soloader.SoLoader;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.provider.BannerRender;
import com.miui.hybrid.game.ad.sdk.provider.BaseAdProvider;
import com.miui.hybrid.game.ad.sdk.provider.NativeAdProvider;
import com.miui.hybrid.game.ad.sdk.provider.NativeRender;
import com.miui.hybrid.game.ad.sdk.utils.BannerBlockUtils;
import com.miui.hybrid.testing.AdServer;
import com.miui.hybrid.testing.FileImageDecoderShadow;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game ads' close rules (the daily close limit of a banner slot, and white users), and the
 * layout of their views on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCloseRulesTest {
    /**
     * Error codes passed to onFail, in order, across every load in a test.
     */
    private final List<Integer> failures = new ArrayList<>();
    /**
     * Each value the close listener receives, in order.
     */
    private final List<Boolean> closes = new ArrayList<>();
    private AdServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        // Test mode keeps SoLoader from loading native libraries under Robolectric.
        SoLoader.setInTestMode();
        org.hapjs.common.utils.l.a(org.robolectric.RuntimeEnvironment.getApplication());
        server = AdServer.get();
        // Primes the game detail endpoint with fixed developer and game ids for the ads loaded
        // later.
        server.answer("/stat/game/getWebGameDetail", "{\"data\":{\"gameInfo\":{\"devAppId\":\"7\",\"gameId\":\"8\"}}}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private void serveAd(String extra) {
        // The extra text is spliced in right after the code field, so it must begin with a comma,
        // as in ,"whiteType":1. The one asset is an image served at the server's /img.png.
        server.answer("/stat/ad/getAdInfo", "{\"data\":{\"info\":{\"code\":0" + extra + ",\"adInfos\":[{\"id\":3,"
                + "\"summary\":\"s\",\"ex\":\"x\",\"assets\":[{\"url\":\""
                + server.url("/img.png") + "\",\"materialType\":1}]}]}}}");
    }

    private AdConfig load(BaseAdProvider ad, String slot) {
        ad.addLoadListener(new BaseAdProvider.LoadListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFail(int errorCode, int adStatus, String errorMsg) {
                failures.add(errorCode);
            }
        });
        ad.setCloseListener(closes::add);
        // The config ties the slot id to the container, and the first test later passes the same
        // config to BannerBlockUtils to count closes for that slot.
        AdConfig config = new AdConfig.Builder().setPlacementId(slot).setContainer(container).build();
        ad.load(activity, config);
        return config;
    }

    @After
    public void forgetAds() throws IOException {
        // Clears the server's answers so that the next test's serveAd or show starts from none.
        AdServer.get().clear();
    }

    @Test
    public void closingABannerCountsTowardTheSlotsDailyLimit() throws Exception {
        serveAd("");
        NativeAdProvider banner = new NativeAdProvider();
        AdConfig config = load(banner, "banner-slot");
        banner.show(activity);
        // Waits until the banner's close button exists, because the click below needs it.
        AdServer.until(() -> activity.findViewById(R.id.ad_banner_close) != null);

        assertTrue(activity.findViewById(R.id.ad_banner_close).performClick());
        assertEquals(List.of(true), closes);
        assertNull(activity.findViewById(R.id.ad_banner_asset));
        assertTrue(failures.isEmpty());

        // Ten closes in a day block the slot: a new load fails at once, without a request.
        for (int i = 1; i < 10; i++) {
            BannerBlockUtils.recordClose(activity, config);
        }
        // The request count before the blocked load, used to show that the load sends no request.
        int requests = server.hits("/stat/ad/getAdInfo");
        load(new NativeAdProvider(), "banner-slot");
        assertEquals(List.of(1004), failures);
        assertEquals(requests, server.hits("/stat/ad/getAdInfo"));
    }

    /** Shows an ad of the given fields on the activity's whole screen; answers its view once laid out. */
    private View show(BaseAdProvider ad, String fields) throws Exception {
        // whiteType is 0 here, unlike the 1 of the white-user test, and the fields argument adds
        // the media links before the common name, summary and button.
        server.answer("/stat/ad/getAdInfo", "{\"data\":{\"info\":{\"code\":0,\"whiteType\":0,\"adInfos\":[{\"id\":3,"
                + fields + "\"appName\":\"Title\",\"summary\":\"Summary\",\"buttonName\":\"Play now\",\"ex\":\"x\","
                + "\"adControl\":{\"closeable\":true}}]}}}");
        // A fresh container each time keeps the previous ad's views out of the layout being
        // checked.
        container = new FrameLayout(activity);
        activity.setContentView(container);
        load(ad, "layout-slot");
        ad.show(activity);
        AdServer.until(() -> container.findViewById(R.id.ad_detail_button_name) != null);
        // The clock is advanced a further 1000 after the button appears, before any bounds are
        // read.
        AdServer.advance(1000);
        View view = container.getChildAt(0);
        // A banner comes wrapped in a parent layout, and its first child is returned so that
        // bounds are checked against the banner itself.
        return view.getId() == R.id.ad_banner_parent_layout ? ((ViewGroup) view).getChildAt(0) : view;
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        // Window coordinates put every rectangle, the ad's included, in one coordinate space.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Each view shows inside the ad, and none lies over another. */
    private static void assertApart(View ad, int... ids) {
        List<Rect> taken = new ArrayList<>();
        for (int id : ids) {
            View view = ad.findViewById(id);
            Rect rect = bounds(view);
            String name = view.getResources().getResourceEntryName(id) + rect;
            // Each view must be shown, more than one pixel wide and high, and inside the ad's
            // bounds.
            assertTrue(name, view.isShown() && rect.width() > 1 && rect.height() > 1 && bounds(ad).contains(rect));
            // Each view is checked against all views checked before it, so every pair is compared
            // once, whatever the order of the ids.
            for (Rect other : taken) {
                assertFalse(name + " over " + other, Rect.intersects(rect, other));
            }
            taken.add(rect);
        }
    }

    @Test
    @Config(shadows = FileImageDecoderShadow.class, qualifiers = "w411dp-h891dp-xxhdpi")
    public void bannersAndRewardedAdsShowEachBoundViewApart() throws Exception {
        String image = server.url("/img.png");
        // The ?icon query makes the icon URL differ from the asset URL while both fetch the same
        // image.
        String icon = "\"iconUrl\":\"" + image + "?icon\",";
        String assets = "\"assets\":[{\"materialType\":1,\"url\":\"" + image + "\"}],";
        assertApart(show(new NativeAdProvider(), icon + assets), R.id.ad_banner_asset, R.id.ad_text_name,
                R.id.ad_banner_summary, R.id.ad_banner_mark, R.id.ad_banner_watermark, R.id.ad_detail_button_name,
                R.id.ad_banner_close);
        // Without an icon, the banner's image fills it behind the rest.
        View banner = show(new NativeAdProvider(), assets);
        assertEquals(banner.getWidth(), banner.findViewById(R.id.ad_banner_asset).getWidth());
        assertApart(banner, R.id.ad_banner_mark, R.id.ad_banner_summary, R.id.ad_banner_watermark,
                R.id.ad_detail_button_name, R.id.ad_banner_close);

        // A rewarded image, then a rewarded video (with its mute button), over the whole screen.
        assertApart(show(new NativeRender(), icon + "\"videoUrl\":\"" + image + "\","), R.id.ad_control_close,
                R.id.ad_control_timer, R.id.ad_control_watermark, R.id.ad_detail_icon, R.id.ad_detail_brand,
                R.id.ad_detail_summary, R.id.ad_detail_button_name);
        // Pointing videoUrl at an .mp4 makes this one the video, and its checked views add the
        // mute button.
        assertApart(show(new NativeRender(), icon + "\"videoUrl\":\"" + server.url("/ad.mp4") + "\","),
                R.id.ad_control_muted, R.id.ad_control_close, R.id.ad_control_timer, R.id.ad_control_watermark,
                R.id.ad_detail_icon, R.id.ad_detail_brand, R.id.ad_detail_summary, R.id.ad_detail_button_name);
    }

    @Test
    @Config(shadows = FileImageDecoderShadow.class)
    public void aBannerWithNullLinksShowsAndTakesAClick() throws Exception {
        String assets = "\"assets\":[{\"materialType\":1,\"url\":\"" + server.url("/img.png") + "\"}],";
        // Each link field is a JSON null.
        View banner = show(new NativeAdProvider(), assets + "\"packageName\":null,\"deeplink\":null,\"actionUrl\":null,");
        int[] at = new int[2];
        banner.getLocationOnScreen(at);
        // The touch lands at the banner's center, in the screen coordinates that the events use.
        float x = at[0] + banner.getWidth() / 2f;
        float y = at[1] + banner.getHeight() / 2f;
        // A down followed by an up at the same point makes a click.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // No link opens; the click closes the banner.
        assertEquals(List.of(false), closes);
    }

    @Test
    public void aWhiteUserSeesNoSplashAdItClosesAtOnce() throws Exception {
        serveAd(",\"whiteType\":1");
        BannerRender splash = new BannerRender();
        load(splash, "white-slot");
        splash.show(activity);
        // The test waits for the close the white user's ad reports, not for any view.
        AdServer.until(() -> !closes.isEmpty());

        assertEquals(List.of(true), closes);
        // No splash image view was added before the close.
        assertNull(activity.findViewById(R.id.ad_img_view));
    }
}
