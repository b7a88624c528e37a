/*
 * Job that waits for pending app installs. doWork() takes the packages to install, marks itself
 * running and registers a listener with the distribution manager. The listener drops a package
 * when it reports a status other than 1 or 7, and calls notifyComplete() once none remain.
 * waitComplete() then unregisters the listener and clears the set.
 */
package com.miui.hybrid.job;

import com.miui.hybrid.appinfo.AppDistributionManager;

import java.util.Set;

public class AppUpdateJob extends AbstractJob {

    private org.hapjs.distribution.b.b_2 listener;
    private Set<String> pendingPackages;

    @Override
    protected void doWork() throws Exception {
        AppDistributionManager adm = AppDistributionManager.getInstance();
        Set<String> packages = adm.getPackagesToInstall();
        // With nothing to install, markRunning is skipped, so waitComplete returns at once.
        if (packages.isEmpty()) {
            return;
        }
        markRunning();

        pendingPackages = packages;
        if (listener == null) {
            listener = new AppUpdateListener();
        }
        org.hapjs.distribution.b dm = org.hapjs.distribution.b.a();
        dm.a(listener);
    }

    @Override
    public void waitComplete() {
        super.waitComplete();
        if (listener != null) {
            org.hapjs.distribution.b dm = org.hapjs.distribution.b.a();
            dm.b(listener);
            listener = null;
        }
        pendingPackages = null;
    }

    @Override
    public String getName() {
        return "AppUpdateJob";
    }

    private class AppUpdateListener implements org.hapjs.distribution.b.b_2 {

        @Override
        public void a(String pkg, org.hapjs.distribution.h state) {

        }

        @Override
        public void a(String pkg, int status, int errCode) {
            // Statuses 1 and 7 are ignored. Any other status removes pkg, and an empty or already
            // cleared set ends the wait.
            if (status != 1 && status != 7) {
                Set<String> pending = pendingPackages;
                if (pending != null) {
                    pending.remove(pkg);
                }
                if (pending == null || pending.isEmpty()) {
                    notifyComplete();
                }
            }
        }
    }
}
