/*
 * Opens QuickappCenterActivity, waits until it reports the bundled center package as running, and
 * then checks through the app cache that the package is present and that the nested value read
 * from it equals 259.
 */
package com.miui.hybrid.quickappcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuickappCenterTest {

    @Test
    public void centerActivityInstallsTheBundledCenterAndOpensIt() throws Exception {
        SoLoader.setInTestMode();
        Application app = RuntimeEnvironment.getApplication();
        QuickappCenterActivity activity = Robolectric.buildActivity(QuickappCenterActivity.class).setup().get();
        // Polls up to 1000 times, idling the main looper with 10 ms pauses, about 10 s, until the
        // activity names a running package.
        for (int i = 0; i < 1000 && activity.getRunningPackage() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("com.miui.quickappCenter", activity.getRunningPackage());
        assertTrue(org.hapjs.cache.f.a(app).b("com.miui.quickappCenter"));
        assertEquals(259, org.hapjs.cache.f.a(app).a("com.miui.quickappCenter").g().f());
    }
}
