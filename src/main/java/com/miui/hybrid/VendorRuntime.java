/*
 * Customizes the platform runtime's lifecycle hooks. It registers a statistics adapter before base
 * setup and adds a vendor event processor and a package table for persistence. It also registers
 * the vendor providers, a crash callback and deep-link resolvers. At startup it holds back
 * background jobs until the device is provisioned, and process checks decide whether distribution
 * or game-mode setup runs.
 */
package com.miui.hybrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;

import com.miui.hybrid.appinfo.AppDistributionManager;
import com.miui.hybrid.appinfo.VendorDatabaseHelper;
import com.miui.hybrid.cache.InstallInterceptor;
import com.miui.hybrid.system.AnonymousId;
import com.miui.hybrid.system.DeviceProvisionHelper;
import com.miui.hybrid.system.PackageUtils;
import com.miui.hybrid.deeplink.CardDeeplinkClient;
import com.miui.hybrid.deeplink.VendorDeepLinkClient;
import com.miui.hybrid.floating.FloatingHelper;
import com.miui.hybrid.game.appinfo.AppInfoLoader;
import com.miui.hybrid.job.JobService;
import com.miui.hybrid.memory.MemoryProvider;
import com.miui.hybrid.permission.PermissionDescriptions;
import com.miui.hybrid.permission.PermissionDialog;
import com.miui.hybrid.quickappcenter.distribution.QuickAppDistribution;
import com.miui.hybrid.statistics.AnalyticsReporter;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.statistics.StatsEventAdapter;
import com.miui.hybrid.statistics.StatsManager;
import com.miui.hybrid.stats.MiStatReporter;
import com.miui.hybrid.utils.EntranceProcessUtils;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.PlatformRuntime;
import org.hapjs.f.c;
import org.hapjs.persistence.h;
import org.hapjs.runtime.ProviderManager;

@org.hapjs.bridge.a.a
public class VendorRuntime extends PlatformRuntime {

    @Override
    protected void a(final Context context) {
        // Registered before super.a(context), so the "statistics" provider is already in place
        // while the superclass runs.
        ProviderManager.getDefault().addProvider("statistics", new StatsEventAdapter());
        super.a(context);
    }

    @Override
    protected boolean b() {
        return EntranceProcessUtils.isEntranceProcess(a_4);
    }

    @Override
    protected List<org.hapjs.persistence.a> c() {
        // The superclass list is extended in place, so it must be mutable. The MemoryProvider
        // receives the same helper it is attached to.
        List<org.hapjs.persistence.a> eventProcessors = super.c();
        VendorDatabaseHelper vendorDatabaseHelper = new VendorDatabaseHelper(a_4);
        vendorDatabaseHelper.a(new MemoryProvider(vendorDatabaseHelper));
        eventProcessors.add(vendorDatabaseHelper);
        return eventProcessors;
    }

    @Override
    protected List<h> d() {
        // super.d() is not consulted, and the returned list holds only a PackageTable.
        List<h> tables = new ArrayList<>();
        tables.add(new PackageTable());
        return tables;
    }

    @Override
    protected void a() {
        // Started before super.a() and before any provider below is created.
        AnonymousId.initAsync(a_4);
        super.a();
        ProviderManager providerManager = ProviderManager.getDefault();
        providerManager.addProvider("package", new QuickAppDistribution());
        providerManager.addProvider("sysop", new MenuBarProvider());
        // Constructing UserDirProvider registers its content observers right here, during startup.
        providerManager.addProvider("ApplicationProvider", new UserDirProvider());
        providerManager.addProvider("AppInfoProvider", new AppInfoLoader());
        providerManager.addProvider("permission", new PermissionDialog(a_4, PackageUtils.isSystemApp(a_4)));
        providerManager.addProvider("map", new LegacyDeviceMapConfig());
        providerManager.addProvider("canvas", new CanvasProvider());
        providerManager.addProvider("permission_check", new ThirdPartyRuntime());
        providerManager.addProvider("banNetwork", new BanNetworkProvider());
        providerManager.addProvider("cutout", new CutoutProvider());
        providerManager.addProvider("package_check", new ResourceCacheFilter());
        providerManager.addProvider("ThemeProvider", new AlertThemeRuntime());
        providerManager.addProvider("WebviewSettingProvider", new WebViewSettingProvider());
        providerManager.addProvider("InstallInterceptProvider", new InstallInterceptor());
        PermissionDescriptions.registerPermissionDescriptions();
        // The callback forwards each message and throwable it receives to
        // AppStatsReporter.reportCrash unchanged.
        org.hapjs.m.b.a(new org.hapjs.m.b.a() {
            @Override
            public void a(String message, Throwable throwable) {
                AppStatsReporter.reportCrash(message, throwable);
            }
        });
        c.b(org.hapjs.f.a.d());
        c.a(VendorDeepLinkClient.getInstance());
        c.b(org.hapjs.c_2.r());
        c.a(LauncherActivity.getComponentResolver());
        c.a(CardDeeplinkClient.getInstance2());
    }

    @Override
    protected void e() {
        // Read once; the observer below covers provisioning that completes later.
        boolean provisioned = DeviceProvisionHelper.isDeviceProvisioned(a_4);
        if(!provisioned) {
            // Until provisioning, MiStat network access stays off and no jobs are scheduled.
            disableJobs();
            // new Handler() binds to the calling thread's Looper, so e() must run on a thread that
            // has one.
            DeviceProvisionHelper.registerProvisionObserver(a_4, new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    if (DeviceProvisionHelper.isDeviceProvisioned(a_4)) {
                        // Unregistering after the first provisioned change keeps enableJobs from
                        // running again on later changes.
                        enableJobs();
                        DeviceProvisionHelper.unregisterProvisionObserver(a_4, this);
                    }
                }
            });
        }
        super.e();
        NetworkBlacklistConfig.init(a_4);
        StatsManager.getInstance(a_4).start();
        AppStatsReporter.reportApplicationStart();
        AppDistributionManager.getInstance().registerCacheListener();
        // Example: a provisioned device enables jobs here, after the reporters and cache listener
        // above have started, while an unprovisioned one waits for the observer.
        if (provisioned) {
            enableJobs();
        }
    }

    protected void disableJobs() {
        MiStatReporter.setNetworkAccessEnabled(false);
    }

    protected void enableJobs() {
        MiStatReporter.setNetworkAccessEnabled(true);
        // Always true on API 21+; below that, jobs are scheduled only if the JobService class
        // loads.
        if (isJobSupported()) {
            startJobService();
        }
    }

    /**
     * Lint's API check is silenced here because callers reach this method only after
     * isJobSupported.
     */
    @SuppressLint("NewApi")
    private void startJobService() {
        JobService.scheduleJobs(a_4);
    }

    @Override
    protected void h() {
        super.h();
        AnalyticsReporter.register();
    }

    @Override
    protected void i() {
        super.i();
        // The entrance check wins, so a process that matches it never gets game mode. Processes
        // that match neither check get no extra setup.
        if (EntranceProcessUtils.isEntranceProcess(a_4)) {
            initDistribution();
        } else if (FloatingHelper.isFloatingProcess(a_4)) {
            initGameMode();
        }
    }

    protected void initDistribution() {
        org.hapjs.distribution.b.a();
    }

    protected void initGameMode() {
        FloatingHelper.init(a_4);
    }

    private boolean isJobSupported() {
        if(Build.VERSION.SDK_INT < 21) {
            boolean success = false;
            try {
                // Class.forName throws ClassNotFoundException when the class is absent, which
                // leaves success false; the stack trace is printed and false returned.
                Class jobServiceClass = Class.forName("android.app.job.JobService");
                if(jobServiceClass != null) {
                    success = true;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return success;
        } else {
            return true;
        }
    }
}
