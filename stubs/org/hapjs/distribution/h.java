// Stand-in for the quick-app framework's preview info (absent from this repo): name, icon and kind of an app shown while it installs.
package org.hapjs.distribution;

public class h {
    private String mPackage;
    private String mName;
    private String mIconUrl;
    private int mType;
    private int mOrientation;

    public void a(String pkg) {
        mPackage = pkg;
    }

    public void b(String name) {
        mName = name;
    }

    public void c(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void a(int type) {
        mType = type;
    }

    public void b(int orientation) {
        mOrientation = orientation;
    }

    public String a() {
        return mPackage;
    }

    public String b() {
        return mName;
    }

    public String c() {
        return mIconUrl;
    }

    /** 1 for a game. */
    public int d() {
        return mType;
    }

    /** 1 for landscape. */
    public int e() {
        return mOrientation;
    }
}
