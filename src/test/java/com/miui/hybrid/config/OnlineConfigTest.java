/*
 * Serves a power-switch answer listing two packages from the test API server and runs the online
 * config update job to completion on its own thread. It then checks that the sysop provider's
 * answer for a listed package goes from false to true, while an unlisted package stays false.
 */
package com.miui.hybrid.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.miui.hybrid.job.OnlineConfigUpdateJob;
import com.miui.hybrid.testing.ApiServer;

import java.nio.charset.StandardCharsets;

import org.hapjs.runtime.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The online config job fetches the server's switches, which the sysop provider's ad check then reads. */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigTest {

    @Test
    public void updateJobStoresTheServerSwitches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        ApiServer.answer(ApiUrls.powerSwitchUrl, ("{\"code\":0,\"data\":{\"dspWhiteList\":\"com.ads.app,com.more.app\","
                + "\"last_modify_time\":\"5\"}}").getBytes(StandardCharsets.UTF_8));
        org.hapjs.l.b sysop = ProviderManager.getDefault().getProvider("sysop");
        org.hapjs.k.c source = new org.hapjs.k.c().a("com.ads.app");
        try {
            assertFalse(sysop.a(app, source));
            // Jobs run off the main thread; the job fetches there.
            Thread job = new Thread(new OnlineConfigUpdateJob(app));
            job.start();
            // join blocks until the job's run returns, so the assertions after the try see
            // whatever it stored.
            job.join();
        } finally {
            // The canned answer is cleared in finally even if the first assertion throws, so later
            // tests in the run don't get this list.
            ApiServer.clear(ApiUrls.powerSwitchUrl);
        }
        assertTrue(sysop.a(app, source));
        assertFalse(sysop.a(app, new org.hapjs.k.c().a("com.other.app")));
    }
}
