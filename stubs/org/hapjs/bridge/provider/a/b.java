// Stand-in for the quick-app framework's web scheme rule (absent from this repo): a url rule and the native package it may start.
package org.hapjs.bridge.provider.a;

public class b {
    private final d mRule;
    private final String mPackageName;

    public b(d rule, String packageName) {
        mRule = rule;
        mPackageName = packageName;
    }

    public d a() {
        return mRule;
    }

    public String b() {
        return mPackageName;
    }
}
