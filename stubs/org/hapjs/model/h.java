// Stand-in for the quick-app framework's menu item (absent from this repo): title text, icon resource and an id.
package org.hapjs.model;

public class h {
    private final String mTitle;
    private final int mIcon;
    private final int mId;

    public h(String title, int icon, int id) {
        mTitle = title;
        mIcon = icon;
        mId = id;
    }

    public int a() {
        return mId;
    }

    public String b() {
        return mTitle;
    }

    public int c() {
        return mIcon;
    }
}
