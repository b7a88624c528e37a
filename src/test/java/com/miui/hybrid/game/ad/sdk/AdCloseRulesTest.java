package com.miui.hybrid.game.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import com.facebook.soloader.SoLoader;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.provider.BannerRender;
import com.miui.hybrid.game.ad.sdk.provider.BaseAdProvider;
import com.miui.hybrid.game.ad.sdk.provider.NativeAdProvider;
import com.miui.hybrid.game.ad.sdk.utils.BannerBlockUtils;
import com.miui.hybrid.testing.AdServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game ads' close rules: the daily close limit of a banner slot, and white users. */
@RunWith(RobolectricTestRunner.class)
public class AdCloseRulesTest {
    private final List<Integer> failures = new ArrayList<>();
    private final List<Boolean> closes = new ArrayList<>();
    private AdServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        org.hapjs.common.utils.l.a(org.robolectric.RuntimeEnvironment.getApplication());
        server = AdServer.get();
        server.answer("/stat/game/getWebGameDetail", "{\"data\":{\"gameInfo\":{\"devAppId\":\"7\",\"gameId\":\"8\"}}}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private void serveAd(String extra) {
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
        AdConfig config = new AdConfig.Builder().setPlacementId(slot).setContainer(container).build();
        ad.load(activity, config);
        return config;
    }

    @After
    public void forgetAds() throws IOException {
        AdServer.get().clear();
    }

    @Test
    public void closingABannerCountsTowardTheSlotsDailyLimit() throws Exception {
        serveAd("");
        NativeAdProvider banner = new NativeAdProvider();
        AdConfig config = load(banner, "banner-slot");
        banner.show(activity);
        AdServer.until(() -> activity.findViewById(R.id.ad_banner_close) != null);

        assertTrue(activity.findViewById(R.id.ad_banner_close).performClick());
        assertEquals(List.of(true), closes);
        assertNull(activity.findViewById(R.id.ad_banner_asset));
        assertTrue(failures.isEmpty());

        // Ten closes in a day block the slot: a new load fails at once, without a request.
        for (int i = 1; i < 10; i++) {
            BannerBlockUtils.recordClose(activity, config);
        }
        int requests = server.hits("/stat/ad/getAdInfo");
        load(new NativeAdProvider(), "banner-slot");
        assertEquals(List.of(1004), failures);
        assertEquals(requests, server.hits("/stat/ad/getAdInfo"));
    }

    @Test
    public void aWhiteUserSeesNoSplashAdItClosesAtOnce() throws Exception {
        serveAd(",\"whiteType\":1");
        BannerRender splash = new BannerRender();
        load(splash, "white-slot");
        splash.show(activity);
        AdServer.until(() -> !closes.isEmpty());

        assertEquals(List.of(true), closes);
        assertNull(activity.findViewById(R.id.ad_img_view));
    }
}
