// Stand-in for the quick-app framework's server settings base (absent from this repo): the native packages an app may call.
package org.hapjs.distribution;

public class i {
    private String[] mNativePackages = new String[0];

    public String[] d() {
        return mNativePackages;
    }

    public void a(String[] nativePackages) {
        mNativePackages = nativePackages != null ? nativePackages : new String[0];
    }
}
