package com.miui.hybrid;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;
import org.hapjs.runtime.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): Robolectric starts the program from its manifest, as Android
 * would, and this prints what started.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    private static final String[] PROVIDERS = {"statistics", "package", "sysop", "ApplicationProvider",
            "AppInfoProvider", "permission", "map", "canvas", "permission_check", "banNetwork", "cutout",
            "package_check", "ThemeProvider", "WebviewSettingProvider", "InstallInterceptProvider"};

    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName() + " with runtime "
                + org.hapjs.runtime.Runtime.m().getClass().getName());
        for (String name : PROVIDERS) {
            Object provider = ProviderManager.getDefault().getProvider(name);
            System.out.println("provider " + name + ": " + (provider == null ? "-" : provider.getClass().getName()));
        }
        // The device finishes its setup: the runtime's provision observer then schedules the jobs.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ShadowLooper.idleMainLooper();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            System.out.println("job " + job.getId() + ": " + job.getService().getClassName());
        }
    }
}
