/*
 * Checks, under Robolectric, that the application the test environment starts is this package's
 * Application, that Runtime.m() returns a HybridRuntime whose o() is that same object, and that
 * ProviderManager's default instance maps seven provider names to the expected types. The test
 * only reads state set up at startup, so it needs no call order of its own.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.miui.hybrid.appinfo.AppDistributionManager;
import com.miui.hybrid.game.appinfo.AppInfoLoader;
import com.miui.hybrid.permission.PermissionDialog;
import com.miui.hybrid.quickappcenter.distribution.QuickAppDistribution;
import com.miui.hybrid.statistics.StatsEventAdapter;
import org.hapjs.runtime.ProviderManager;
import org.hapjs.runtime.Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void applicationRunsTheVendorRuntimeHooks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertTrue(Runtime.m() instanceof HybridRuntime);
        // assertSame compares identity, so a runtime holding a different but equal Context would
        // fail here.
        assertSame(RuntimeEnvironment.getApplication(), Runtime.m().o());
        ProviderManager providers = ProviderManager.getDefault();
        assertTrue(providers.getProvider("statistics") instanceof StatsEventAdapter);
        assertTrue(providers.getProvider("package") instanceof QuickAppDistribution);
        assertTrue(providers.getProvider("sysop") instanceof MenuBarProvider);
        assertTrue(providers.getProvider("AppInfoProvider") instanceof AppInfoLoader);
        assertTrue(providers.getProvider("permission") instanceof PermissionDialog);
        assertTrue(providers.getProvider("cutout") instanceof CutoutProvider);
        // Keys are matched as exact strings. Each assertion fails if the provider under that key
        // is absent or of another type, since instanceof is false for null.
        assertTrue(providers.getProvider("InstallInterceptProvider") instanceof com.miui.hybrid.cache.InstallInterceptor);
    }
}
