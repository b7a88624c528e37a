// Stand-in for the quick-app framework's launch event (absent from this repo): an app was launched.
package org.hapjs.event;

public class ApplicationLaunchEvent implements a {
    private final String mPackage;

    public ApplicationLaunchEvent(String pkg) {
        mPackage = pkg;
    }

    @Override
    public String a() {
        return "ApplicationLaunchEvent";
    }

    public String b() {
        return mPackage;
    }
}
