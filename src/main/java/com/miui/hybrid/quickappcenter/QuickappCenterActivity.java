/*
 * Launches the quick app center package through the launcher activity. Before the parent onCreate
 * runs, it records a launch source and replaces the intent extras with that app and source.
 * Afterwards, depending on b_4, it either schedules an install of the package or runs cached jobs
 * after a ten-second delay.
 */
package com.miui.hybrid.quickappcenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.miui.hybrid.LauncherActivity;
import com.miui.hybrid.job.JobManager;

import org.hapjs.common.a.e;

public class QuickappCenterActivity extends LauncherActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        org.hapjs.k.c source = buildLaunchSource();
        org.hapjs.k.d.a("com.miui.quickappCenter", source);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_APP", "com.miui.quickappCenter");
        intent.putExtra("EXTRA_SOURCE", source.j().toString());
        // This is done before super.onCreate, so the parent runs with these extras in place.
        getIntent().replaceExtras(intent);
        super.onCreate(bundle);
        if (this.b_4 !=2) {
            Log.d("QuickappCenterActivity", "schedule install. mAppStatus=" + this.b_4);
            org.hapjs.distribution.b.a().a("com.miui.quickappCenter", null, source);
        } else {
            // The cached jobs run 10000 ms later, off this call.
            e.c().a(() -> executeCacheJobs(), 10000L);
        }
    }

    static private void executeCacheJobs() {
        JobManager.getInstance().executeCacheJobs();
    }

    private org.hapjs.k.c buildLaunchSource() {
        String sourcePackage = org.hapjs.m.a.a(this);
        if (sourcePackage == null)
            sourcePackage = "Unknown";
        org.hapjs.k.c source = new org.hapjs.k.c();
        source.a(sourcePackage);
        boolean fromShortcut = org.hapjs.m.a.a(this, sourcePackage);
        source.b("channel", "intent");
        // The type is "shortcut" when the check on the calling package holds, else "other"; a null
        // caller is recorded as "Unknown".
        String type = fromShortcut ? "shortcut" : "other";
        source.c(type);
        return source;
    }

}
