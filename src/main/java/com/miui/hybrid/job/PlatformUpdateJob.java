/*
 * Job that calls AppUpdateUtils.updateMarketApp with its stored Context; it runs in the platform
 * batch, which JobService starts for job id 1.
 */
package com.miui.hybrid.job;

import android.content.Context;

import com.miui.hybrid.utils.AppUpdateUtils;

public class PlatformUpdateJob extends AbstractJob {
    private Context context;

    public PlatformUpdateJob(Context context) {
        this.context = context;
    }

    @Override
    protected void doWork() throws Exception {
        AppUpdateUtils.updateMarketApp(context);
    }

    @Override
    public String getName() {
        return "PlatformUpdateJob";
    }
}
