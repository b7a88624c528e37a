/*
 * Drives VendorDispatcherActivity with VIEW intents and reads the next activity each dispatch
 * starts. The first test serves a one-entry Bloom filter as the redirect query answer and
 * refreshes AppFilterManager, so listed and unlisted packages can be told apart. The other tests
 * cover vendor host links, card links, and the choice of translucent and landscape launchers. Each
 * dispatch builds a fresh activity and reads one started intent from the application shadow.
 */
package com.miui.hybrid.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.common.base.Charsets;
import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnels;
import com.miui.hybrid.VendorDispatcherActivity;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.floating.FloatingActivity;
import com.miui.hybrid.inspector.AppFilterManager;
import com.miui.hybrid.message.OnlinePackageFilter;
import com.miui.hybrid.testing.ApiServer;

import com.miui.hybrid.testing.Rpk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deep links reach the vendor clients through the dispatcher activity and the framework's dispatcher, behind the whitelist. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /** Opens the link as the system does, through the dispatcher activity; what it started. */
    private static Intent dispatch(Application app, String link) {
        // Only create() is driven; what the activity started is read from the application shadow
        // afterwards.
        Robolectric.buildActivity(VendorDispatcherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        // getNextStartedActivity removes the oldest unread start, so each dispatch must be
        // followed by exactly one read or later dispatches would return stale intents.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void whitelistedAppLaunchesAndOtherAppFallsBackToItsWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The filter is sized for 100 entries but holds only com.listed.app; writeTo serializes it
        // in Guava's stream format for the served payload.
        BloomFilter<CharSequence> bloom = BloomFilter.create(Funnels.stringFunnel(Charsets.UTF_8), 100);
        bloom.put("com.listed.app");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bloom.writeTo(bytes);
        OnlinePackageFilter filter = new OnlinePackageFilter();
        filter.data = bytes.toByteArray();
        filter.source = new HashMap<>();
        // size matches the single put above.
        filter.size = 1;
        filter.active = true;
        ApiServer.start();
        ApiServer.answer(ApiUrls.redirectQueryV4Url, filter);
        // Runs before any dispatch so the whitelist from the test server is in place when links
        // are resolved.
        AppFilterManager.getInstance(app).checkUpdate(true, "test");

        // mifb carries the URL-encoded fallback page; the launch path keeps id=7 but loses mifb,
        // as the EXTRA_PATH check shows.
        Intent launch = dispatch(app, "hap://app/com.listed.app/detail?id=7&mifb=https%3A%2F%2Fweb.example%2Fa");
        assertTrue(launch.getComponent().getClassName().startsWith("com.miui.hybrid.VendorLauncherActivity$Launcher"));
        assertEquals("com.listed.app", launch.getStringExtra("EXTRA_APP"));
        assertEquals("/detail?id=7", launch.getStringExtra("EXTRA_PATH"));

        Intent fallback = dispatch(app, "hap://app/com.unlisted.app/detail?mifb=https%3A%2F%2Fweb.example%2Fb");
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(Uri.parse("https://web.example/b"), fallback.getData());
        assertNull(fallback.getComponent());

        // A link made for a newer platform than this one (1074) falls back even for a listed app.
        Intent newer = dispatch(app, "hap://app/com.listed.app/detail?__MPV__=1080&mifb=https%3A%2F%2Fweb.example%2Fc");
        assertEquals(Uri.parse("https://web.example/c"), newer.getData());
    }

    @Test
    public void vendorHostsLaunchAndCardLinksOpenTheFloatingActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // On the launch host the package follows /app/ and the page comes from the path query
        // parameter.
        Intent launch = dispatch(app, "https://launch.vendor.example/app/com.some.app?path=/list&__ACS__=0");
        assertEquals("com.some.app", launch.getStringExtra("EXTRA_APP"));
        assertEquals("/list", launch.getStringExtra("EXTRA_PATH"));

        // Card links open FloatingActivity, and __MAV__=120 reappears as "versionCode":120 inside
        // the card data JSON.
        Intent card = dispatch(app, "https://deeplink.vendor.example/card/com.card.app/main?__MAV__=120");
        assertEquals(FloatingActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("com.card.app", card.getStringExtra("EXTRA_APP"));
        assertEquals("/main", card.getStringExtra("EXTRA_PATH"));
        assertTrue(card.getStringExtra("EXTRA_CARD_DATA").contains("\"versionCode\":120"));
    }

    @Test
    public void resolverPicksTranslucentAndLandscapeLaunchers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With __WIT__=true the translucent launcher is started, and the real launcher class
        // travels in TARGET_ACTIVITY.
        Intent translucent = dispatch(app, "hap://app/com.sheet.app/page?__WIT__=true");
        assertTrue(translucent.getComponent().getClassName().startsWith("com.miui.hybrid.VendorTranslucentActivity$Launcher"));
        assertTrue(translucent.getStringExtra("TARGET_ACTIVITY").startsWith("com.miui.hybrid.VendorLauncherActivity$Launcher"));

        ApiServer.start();
        // The manifest's type game and orientation landscape are what make the dispatcher pick the
        // landscape launcher for this installed package.
        File rpk = Rpk.write(File.createTempFile("wide", ".rpk"), Rpk.manifest("com.wide.game", "Wide", "Main")
                .put("type", "game").put("orientation", "landscape"), "cert", Collections.emptyMap());
        org.hapjs.cache.f.a(app).a("com.wide.game", rpk);
        rpk.delete();
        Intent landscape = dispatch(app, "hap://app/com.wide.game");
        assertTrue(landscape.getComponent().getClassName().startsWith("com.miui.hybrid.VendorLandscapeActivity$Launcher"));
    }
}
