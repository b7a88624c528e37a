/*
 * Calls several runtime providers the way the framework does and checks the outcomes under
 * Robolectric. The cases are a cutout query against a notch system property, an HTTP client that
 * fails while a region is blacklisted, a third archive write that throws when the certificate
 * changes, and a WebViewClient whose SSL and app-start decisions follow JSON white lists saved in
 * settings. System properties are overridden through ShadowSystemProperties, and the local
 * ApiServer answers the network calls.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.miui.hybrid.testing.ApiServer;
import com.miui.hybrid.testing.Rpk;
import com.xiaomi.teg.config.CloudConfig;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** The providers VendorRuntime registers, called the way the framework calls them. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeProvidersTest {

    @Test
    public void cutoutHeightIsReportedOnlyForANotchedScreen() {
        // setup() drives the activity through create, start and resume, so its window exists for
        // the calls below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        org.hapjs.render.d.e cutout = org.hapjs.render.d.c.a();
        assertFalse(cutout.a(activity, activity.getWindow()));
        assertEquals(0, cutout.c(activity, activity.getWindow()));
        // Before this override the two calls answer false and 0; after it they answer true and a
        // positive height.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(cutout.a(activity, activity.getWindow()));
        assertTrue(cutout.c(activity, activity.getWindow()) > 0);
    }

    @Test
    public void bannedRegionStopsTheFrameworkHttpClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Request request = new Request.Builder().url(ApiServer.start() + "/any").build();
        // The override comes before NetworkBlacklistConfig.init. The request below is then
        // expected to fail with the exact IOException message asserted in the catch.
        ShadowSystemProperties.override("ro.miui.region", "RU");
        NetworkBlacklistConfig.init(app);
        try {
            // The client is fetched anew through org.hapjs.common.net.e.a().b(). The test expects
            // the ban to show as an IOException from execute, not as an HTTP status.
            org.hapjs.common.net.e.a().b().newCall(request).execute();
            fail("a banned region must not reach the network");
        } catch (IOException e) {
            assertEquals("network access is banned", e.getMessage());
        } finally {
            // The cloud config lifts the ban again.
            CloudConfig.putString("distribution", "regionBlacklist", "");
        }
        // With regionBlacklist cleared, the same request reaches ApiServer, which has no answer
        // for "/any" and returns 404. That status shows the request got through.
        assertEquals(404, org.hapjs.common.net.e.a().b().newCall(request).execute().code());
    }

    @Test
    public void installInterceptorRefusesAChangedCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        // One temp file is rewritten for each archive and deleted in the finally block whatever
        // the outcome.
        File rpk = File.createTempFile("cert", ".rpk");
        try {
            org.hapjs.cache.f cache = org.hapjs.cache.f.a(app);
            cache.a("com.cert.app", Rpk.write(rpk, Rpk.manifest("com.cert.app", "Cert", "Main"), "cert-a",
                    Collections.emptyMap()));
            // A second write with the same package and the same "cert-a" must not throw, so a
            // repeat with an unchanged certificate is accepted.
            cache.a("com.cert.app", Rpk.write(rpk, Rpk.manifest("com.cert.app", "Cert", "Main"), "cert-a",
                    Collections.emptyMap()));
            try {
                cache.a("com.cert.app", Rpk.write(rpk, Rpk.manifest("com.cert.app", "Cert", "Main"), "cert-b",
                        Collections.emptyMap()));
                fail("a changed certificate must not install");
            } catch (org.hapjs.cache.b e) {
                // Only the third write, signed with "cert-b", throws; the test expects code 109
                // from e.a().
                assertEquals(109, e.a());
            }
        } finally {
            rpk.delete();
        }
    }

    @Test
    public void webViewWhiteListsComeFromTheOnlineConfig() {
        org.hapjs.bridge.provider.c settings = org.hapjs.bridge.provider.c.a();
        // The second SSL rule has no content, so building and matching the list must cope with an
        // incomplete entry.
        settings.b("online_config:webSslErrorWhiteList",
                "[{\"type\":0,\"content\":\"https://trusted.example/\",\"ignoreCase\":true},{\"type\":0}]");
        settings.b("online_config:webStartNativeAppWhiteList",
                "[{\"type\":0,\"content\":\"market://\",\"ignoreCase\":false,\"packageName\":\"com.market\"}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both settings are written before the view is built. The shadow returns the WebViewClient
        // the view installed on itself.
        org.hapjs.widgets.view.c_2 web = new org.hapjs.widgets.view.c_2(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // passed[0] records proceed() and passed[1] records cancel(), so each SSL decision is
        // checked on its own flag.
        boolean[] passed = new boolean[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                passed[0] = true;
            }

            @Override
            public void cancel() {
                passed[1] = true;
            }
        };
        SslCertificate certificate = new SslCertificate("a", "b", "c", "d");
        // The error URL is upper case while the rule is lower case. With ignoreCase true it still
        // matches, and the handler proceeds.
        client.onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED, certificate, "HTTPS://TRUSTED.EXAMPLE/page"));
        assertTrue(passed[0]);
        // No rule covers this URL, so the handler cancels. passed[0] is already true from the call
        // above, so only passed[1] is checked.
        client.onReceivedSslError(web, handler, new SslError(SslError.SSL_UNTRUSTED, certificate, "https://other.example/"));
        assertTrue(passed[1]);

        // The market link matches the start rule, so the client returns true and starts an intent
        // limited to package "com.market".
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
        assertEquals("com.market", shadowOf(activity).getNextStartedActivity().getPackage());
        // An unlisted scheme is also consumed (true) but starts nothing, so the next started
        // activity is null. An https page returns false and stays in the view.
        assertTrue(client.shouldOverrideUrlLoading(web, "other://open"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(client.shouldOverrideUrlLoading(web, "https://page.example/"));
    }
}
