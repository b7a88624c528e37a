// Stand-in for the quick-app framework's manifest event (absent from this repo): an app's manifest became available after an install or update.
package org.hapjs.event;

public class ManifestAvailableEvent implements a {
    private final String mPackage;
    private final boolean mUpdate;

    public ManifestAvailableEvent(String pkg, boolean update) {
        mPackage = pkg;
        mUpdate = update;
    }

    @Override
    public String a() {
        return "ManifestAvailableEvent";
    }

    public String b() {
        return mPackage;
    }

    public boolean c() {
        return mUpdate;
    }
}
