package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import com.miui.hybrid.testing.ApiServer;
import com.miui.hybrid.testing.Rpk;
import com.xiaomi.teg.config.CloudConfig;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

import org.hapjs.bridge.provider.a.c;
import org.hapjs.bridge.provider.a.d;
import org.hapjs.runtime.ProviderManager;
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        org.hapjs.render.d.e cutout = org.hapjs.render.d.c.a();
        assertFalse(cutout.a(activity, activity.getWindow()));
        assertEquals(0, cutout.c(activity, activity.getWindow()));
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertTrue(cutout.a(activity, activity.getWindow()));
        assertTrue(cutout.c(activity, activity.getWindow()) > 0);
    }

    @Test
    public void bannedRegionStopsTheFrameworkHttpClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Request request = new Request.Builder().url(ApiServer.start() + "/any").build();
        ShadowSystemProperties.override("ro.miui.region", "RU");
        NetworkBlacklistConfig.init(app);
        try {
            org.hapjs.common.net.e.a().b().newCall(request).execute();
            fail("a banned region must not reach the network");
        } catch (IOException e) {
            assertEquals("network access is banned", e.getMessage());
        } finally {
            // The cloud config lifts the ban again.
            CloudConfig.putString("distribution", "regionBlacklist", "");
        }
        assertEquals(404, org.hapjs.common.net.e.a().b().newCall(request).execute().code());
    }

    @Test
    public void installInterceptorRefusesAChangedCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        File rpk = File.createTempFile("cert", ".rpk");
        try {
            org.hapjs.cache.f cache = org.hapjs.cache.f.a(app);
            cache.a("com.cert.app", Rpk.write(rpk, Rpk.manifest("com.cert.app", "Cert", "Main"), "cert-a",
                    Collections.emptyMap()));
            cache.a("com.cert.app", Rpk.write(rpk, Rpk.manifest("com.cert.app", "Cert", "Main"), "cert-a",
                    Collections.emptyMap()));
            try {
                cache.a("com.cert.app", Rpk.write(rpk, Rpk.manifest("com.cert.app", "Cert", "Main"), "cert-b",
                        Collections.emptyMap()));
                fail("a changed certificate must not install");
            } catch (org.hapjs.cache.b e) {
                assertEquals(109, e.a());
            }
        } finally {
            rpk.delete();
        }
    }

    @Test
    public void webViewWhiteListsComeFromTheOnlineConfig() {
        org.hapjs.bridge.provider.c settings = org.hapjs.bridge.provider.c.a();
        settings.b("online_config:webSslErrorWhiteList",
                "[{\"type\":0,\"content\":\"https://trusted.example/\",\"ignoreCase\":true},{\"type\":0}]");
        settings.b("online_config:webStartNativeAppWhiteList",
                "[{\"type\":2,\"content\":\"market\",\"ignoreCase\":false,\"packageName\":\"com.market\"}]");
        c provider = ProviderManager.getDefault().getProvider("WebviewSettingProvider");
        List<d> ssl = provider.b();
        assertEquals(1, ssl.size());
        assertTrue(ssl.get(0).a("HTTPS://TRUSTED.EXAMPLE/page"));
        assertFalse(ssl.get(0).a("https://other.example/"));
        assertEquals("com.market", provider.a().get(0).b());
        assertTrue(provider.c().isEmpty());
    }
}
