/*
 * Job that asks OnlineConfig to update its config, using the Context given at construction;
 * JobManager includes it in the cache and basic batches.
 */
package com.miui.hybrid.job;

import android.content.Context;

import com.miui.hybrid.config.OnlineConfig;

public class OnlineConfigUpdateJob extends AbstractJob {
    private Context context;

    public OnlineConfigUpdateJob(Context context) {
        this.context = context;
    }

    @Override
    protected void doWork() throws Exception {
        OnlineConfig onlineConfig = OnlineConfig.getInstance(context);
        onlineConfig.updateConfig();
    }

    @Override
    public String getName() {
        return "OnlineConfigUpdateJob";
    }
}
