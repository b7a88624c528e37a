// Stand-in for the quick-app framework's debugger inspector (absent from this repo; the debugger is not rebuilt): no inspector is attached, so page changes go nowhere.
package org.hapjs.runtime.inspect;

import org.hapjs.render.Page;

public class InspectorManager {
    private static final InspectorManager INSTANCE = new InspectorManager();

    public static InspectorManager getInspector() {
        return INSTANCE;
    }

    public void onPageChanged(int oldIndex, int newIndex, Page oldPage, Page newPage) {
    }
}
