/*
 * Job that has AppMemoryManager report and then clear its records.
 */
package com.miui.hybrid.job;

import com.miui.hybrid.memory.AppMemoryManager;

public class AppMemoryJob extends AbstractJob {
    @Override
    protected void doWork() throws Exception {
        AppMemoryManager.getInstance().reportAndClearRecords();
    }

    @Override
    public String getName() {
        return "AppMemoryJob";
    }
}
