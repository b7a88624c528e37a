/*
 * Job that, in order, removes one legacy package on global builds, refreshes meta data for all
 * apps, and updates all apps' server settings. An exception in any step is caught by
 * AbstractJob.run and skips the steps after it.
 */
package com.miui.hybrid.job;

import android.content.Context;

import com.miui.hybrid.appinfo.AppMetaManager;
import com.miui.hybrid.appinfo.AppPackageManager;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.system.SystemInfo;

import org.hapjs.runtime.Runtime;

public class AppMetaJob extends AbstractJob {
    @Override
    protected void doWork() throws Exception {
        removeLegacyApp();
        // update app meta information
        AppMetaManager.getInstance().updateAllAppMeta();
        // update app settings from server
        AppPackageManager.getInstance().updateAllServerSettings();
    }

    private void removeLegacyApp() {
        // remove quick app in global build
        if (SystemInfo.isGlobalBuild()) {
            Context context = Runtime.m().o();
            org.hapjs.cache.f cache = org.hapjs.cache.f.a(context);
            String appSubPkg = "com.xiaomi.mimobile.quickapp";
            // Only when cache.b reports the fixed package is it passed to org.hapjs.m.f.b and
            // cache.d, then reported through reportDeleteIllegalApp.
            if (cache.b(appSubPkg)) {
                org.hapjs.m.f.b(context, appSubPkg);
                cache.d(appSubPkg);
                AppStatsReporter.reportDeleteIllegalApp(appSubPkg);
            }
        }
    }

    @Override
    public String getName() {
        return "AppMetaJob";
    }
}
