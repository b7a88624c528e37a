// Stand-in for the quick-app framework's feature info (absent from this repo): one entry of the manifest's "features".
package org.hapjs.model;

public class f {
    private final String mName;

    public f(String name) {
        mName = name;
    }

    public String a() {
        return mName;
    }
}
