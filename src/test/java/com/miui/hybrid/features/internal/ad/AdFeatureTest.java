/*
 * Installs a one-page app, launches LauncherActivity on it, and calls the ad features through an
 * ExtensionManager whose overridden callback stores every response in answers under its callback
 * id. AdServer serves canned getAdInfo bodies and an image URL. Tests wait with AdServer.until,
 * move time with AdServer.advance, and then read responses by callback id. Instance calls pass the
 * instanceId from the create response as the last invoke argument. The ad server is cleared after
 * each test.
 */
package com.miui.hybrid.features.internal.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.facebook.soloader.SoLoader;
import com.miui.hybrid.LauncherActivity;
import com.miui.hybrid.testing.AdServer;
import com.miui.hybrid.testing.FileImageDecoderShadow;
import com.miui.hybrid.testing.Rpk;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.hapjs.bridge.ExtensionManager;
import org.hapjs.bridge.ag;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** service.internal.ad and its instance features, called as a page calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class AdFeatureTest {
    /**
     * Keeps responses per callback id in arrival order; the concurrent collections let responses
     * be added while the waits below read them.
     */
    private final Map<String, List<ag>> answers = new ConcurrentHashMap<>();
    private AdServer server;
    private LauncherActivity activity;
    private ExtensionManager bridge;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        server = AdServer.get();
        String pkg = "com.example.adapp";
        File rpk = Rpk.write(File.createTempFile("app", ".rpk"), Rpk.manifest(pkg, "App", "Main"),
                "cert", Collections.emptyMap());
        // The app is installed in the cache before LauncherActivity is launched with EXTRA_APP
        // naming it.
        org.hapjs.cache.f.a(RuntimeEnvironment.getApplication()).a(pkg, rpk);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("EXTRA_APP", pkg);
        // setup() takes the activity through create, start and resume, so its hybrid view exists
        // for the bridge.
        activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        bridge = new ExtensionManager(null, activity) {
            @Override
            public void a(ag response, String callbackId) {
                // Every response is appended rather than replaced, so content(id, 0) is the first
                // answer on that callback id.
                answers.computeIfAbsent(callbackId, k -> new CopyOnWriteArrayList<>()).add(response);
            }
        };
        // Ties the bridge to the launched app's hybrid manager, so ad views are added to this
        // activity.
        bridge.setHybridManager(activity.getHybridView().getHybridManager());
    }

    private void serveAd(String ad) {
        // Wraps one ad object in an adInfos array with code 0; the argument must be a JSON object
        // literal, or several joined by commas.
        server.answer("/stat/ad/getAdInfo", "{\"data\":{\"code\":0,\"type\":1002,\"adInfos\":[" + ad + "]}}");
    }

    private int create(String action, String params) throws Exception {
        ag created = bridge.invoke("service.internal.ad", action, params, "create", 0);
        // The instanceId in the create answer selects the ad instance in every later invoke.
        return ((JSONObject) created.getContent()).getInt("instanceId");
    }

    private List<ag> answersOf(String callbackId) {
        // Returns an empty list until a first response arrives, so the isEmpty waits work before
        // anything is stored.
        return answers.getOrDefault(callbackId, Collections.emptyList());
    }

    private JSONObject content(String callbackId, int index) {
        return (JSONObject) answersOf(callbackId).get(index).getContent();
    }

    @After
    public void forgetAds() throws IOException {
        AdServer.get().clear();
    }

    @Test
    public void rewardedAdLoadsFromTheServerShowsAndTellsThePageItEnded() throws Exception {
        String img = server.url("/img.png");
        // The same served image stands in for both the video and the icon; FileImageDecoderShadow
        // handles decoding.
        serveAd("{\"id\":1,\"adStyle\":81,\"videoUrl\":\"" + img + "\",\"iconUrl\":\"" + img
                + "\",\"brand\":\"Brand\",\"summary\":\"Summary\"}");
        int id = create("createRewardedVideoAd", "{\"adUnitId\":\"reward-1\"}");
        String feature = "service.internal.ad.rewardvideo";
        // onload and onclose are registered before waiting, so both callbacks exist when the ad
        // loads and when it ends.
        bridge.invoke(feature, "__onload", "{}", "onload", id);
        bridge.invoke(feature, "__onclose", "{}", "onclose", id);
        AdServer.until(() -> !answersOf("onload").isEmpty());
        assertEquals(0, answersOf("onload").get(0).c());

        bridge.invoke(feature, "show", "{}", "show", id);
        AdServer.until(() -> activity.findViewById(AdResources.id.ad_img_view) != null);
        // One more second passes after the image view appears before the show answer is read.
        AdServer.advance(1000);
        assertEquals(0, answersOf("show").get(0).c());

        // The picture plays for ten seconds, then the complete page offers the close button.
        AdServer.advance(11000);
        // performClick returns true only if a click listener was attached, so this also checks
        // that the close button is live.
        assertTrue(activity.findViewById(AdResources.id.ad_complete_close).performClick());
        AdServer.advance(1000);
        // The ad ran its full length, so the page is told isEnded true.
        assertTrue(content("onclose", 0).getBoolean("isEnded"));
    }

    @Test
    public void rewardedAdWithoutAVideoUrlStillLoads() throws Exception {
        // Only brand is given, with no videoUrl or iconUrl, yet load must still answer with 0.
        serveAd("{\"id\":3,\"adStyle\":81,\"brand\":\"Brand\"}");
        int id = create("createRewardedVideoAd", "{\"adUnitId\":\"reward-3\"}");
        bridge.invoke("service.internal.ad.rewardvideo", "__onload", "{}", "onload", id);
        AdServer.until(() -> !answersOf("onload").isEmpty());
        assertEquals(0, answersOf("onload").get(0).c());
    }

    @Test
    public void bannerShowsAndClosesOnItsCloseButton() throws Exception {
        serveAd("{\"id\":2,\"adStyle\":50,\"summary\":\"Summary\",\"assets\":[{\"url\":\""
                + server.url("/img.png") + "\",\"materialType\":1}]}");
        // Earlier tracker events are cleared so the VIEW check counts only this banner's show.
        com.xiaomi.analytics.Tracker.EVENTS.clear();
        int id = create("createBannerAd", "{\"adUnitId\":\"banner-1\",\"style\":{\"top\":\"10\"}}");
        String feature = "service.internal.ad.banner";
        bridge.invoke(feature, "__onclose", "{}", "onclose", id);
        bridge.invoke(feature, "show", "{}", "show", id);
        AdServer.until(() -> !answersOf("show").isEmpty());
        assertEquals(0, answersOf("show").get(0).c());
        assertTrue(com.xiaomi.analytics.Tracker.EVENTS.stream().anyMatch(e -> e.contains("VIEW")));

        assertTrue(activity.findViewById(AdResources.id.ad_banner_close).performClick());
        assertTrue(content("onclose", 0).getBoolean("isEnded"));
        bridge.invoke(feature, "destroy", "{}", "destroy", id);
        // After destroy, hide on the same instance answers 203.
        assertEquals(203, bridge.invoke(feature, "hide", "{}", "hide", id).c());
    }

    @Test
    public void serviceAdRewardedVideoLoadsShowsAndCloses() throws Exception {
        String img = server.url("/img.png");
        serveAd("{\"id\":4,\"adStyle\":81,\"videoUrl\":\"" + img + "\",\"iconUrl\":\"" + img + "\"}");
        ag created = bridge.invoke("service.ad", "createRewardedVideoAd", "{\"adUnitId\":\"reward-2\"}", "c", 0);
        // The service.ad create answer has a different content type, so instanceId is read through
        // b().
        int id = ((org.hapjs.render.jsruntime.a.g) created.getContent()).b().getInt("instanceId");
        String feature = "service.ad.rewardedVideo";
        bridge.invoke(feature, "__onclose", "{}", "onclose", id);
        bridge.invoke(feature, "load", "{}", "load", id);
        AdServer.until(() -> !answersOf("load").isEmpty());
        assertEquals(0, answersOf("load").get(0).c());

        bridge.invoke(feature, "show", "{}", "show", id);
        AdServer.until(() -> activity.findViewById(AdResources.id.ad_img_view) != null);
        AdServer.advance(1000);
        assertEquals(0, answersOf("show").get(0).c());
        // Closed before the end, past the tip: the page learns the video was not watched through.
        AdServer.advance(3000);
        // The first close only brings up the tip; closing the tip is what ends the ad three
        // seconds in, before the end, so isEnded is false.
        assertTrue(activity.findViewById(AdResources.id.ad_control_close).performClick());
        assertTrue(activity.findViewById(AdResources.id.ad_reward_close_tip_close).performClick());
        AdServer.advance(1000);
        assertEquals(false, content("onclose", 0).getBoolean("isEnded"));
    }

    @Test
    public void serviceAdInterstitialShowsAndClosesOnItsCloseButton() throws Exception {
        // No adStyle is given; one image asset of materialType 1 is enough for the interstitial to
        // show.
        serveAd("{\"id\":5,\"summary\":\"s\",\"assets\":[{\"url\":\"" + server.url("/img.png")
                + "\",\"materialType\":1}]}");
        ag created = bridge.invoke("service.ad", "createInterstitialAd", "{\"adUnitId\":\"inters-1\"}", "c", 0);
        int id = ((org.hapjs.render.jsruntime.a.g) created.getContent()).b().getInt("instanceId");
        String feature = "service.ad.interstitial";
        bridge.invoke(feature, "__onclose", "{}", "onclose", id);
        bridge.invoke(feature, "show", "{}", "show", id);
        AdServer.until(() -> !answersOf("show").isEmpty());
        assertEquals(0, answersOf("show").get(0).c());

        assertTrue(activity.findViewById(AdResources.id.ad_inters_close).performClick());
        // The close click must produce an onclose answer; only its arrival is checked.
        AdServer.until(() -> !answersOf("onclose").isEmpty());
    }

    @Test
    public void serviceAdBannerKeepsItsStyle() throws Exception {
        ag created = bridge.invoke("service.ad", "createBannerAd",
                "{\"adUnitId\":\"banner-2\",\"style\":{\"left\":10,\"top\":20,\"width\":300}}", "c", 0);
        int id = ((org.hapjs.render.jsruntime.a.g) created.getContent()).b().getInt("instanceId");
        // Moving left from 10 to 75 while keeping top and width lets the later __getStyle read
        // show the new value alongside the kept one.
        bridge.invoke("service.ad.banner", "__setStyle", "{\"value\":{\"left\":75,\"top\":20,\"width\":300}}", "s", id);
        JSONObject style = (JSONObject) bridge.invoke("service.ad.banner", "__getStyle", "{}", "g", id).getContent();
        assertEquals(75, style.getInt("left"));
        assertEquals(300, style.getInt("width"));
    }

    @Test
    public void aPageWithoutAdUnitIdIsRefused() {
        // "{}" carries no adUnitId, so create answers 202 and no instance is made.
        assertEquals(202, bridge.invoke("service.internal.ad", "createBannerAd", "{}", "create", 0).c());
    }
}
