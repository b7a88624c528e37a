// Stand-in for the quick-app framework's page stack (absent from this repo): pushes pages and tells its root view of each change.
package org.hapjs.render;

import java.util.ArrayList;
import java.util.List;

public class PageManager {
    private final RootView rootView;
    private final org.hapjs.model.b app;
    private final List<Page> pages = new ArrayList<>();

    public PageManager(RootView rootView, org.hapjs.model.b app) {
        this.rootView = rootView;
        this.app = app;
    }

    /** The app whose pages this manager holds. */
    public org.hapjs.model.b a() {
        return app;
    }

    /** Pushes page and makes it current. */
    public void a(Page page) {
        Page old = pages.isEmpty() ? null : pages.get(pages.size() - 1);
        int oldIndex = pages.size() - 1;
        pages.add(page);
        rootView.onPageChanged(oldIndex, pages.size() - 1, old, page);
    }

    /** Drops the current page; false when it is the only one. */
    boolean b() {
        if (pages.size() <= 1) {
            return false;
        }
        Page old = pages.remove(pages.size() - 1);
        rootView.onPageChanged(pages.size(), pages.size() - 1, old, pages.get(pages.size() - 1));
        return true;
    }
}
