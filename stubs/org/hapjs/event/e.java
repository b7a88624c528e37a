// Stand-in for the quick-app framework's first-render event (absent from this repo): a page of an app drew for the first time.
package org.hapjs.event;

public class e {
    private final String mPackage;

    public e(String pkg) {
        mPackage = pkg;
    }

    public String a() {
        return mPackage;
    }
}
