// Stand-in for the Chromium WebView host (absent from this repo): one selection controller per page, keeping the selection client.
package com.miui.org.chromium.content.browser;

import com.miui.org.chromium.content.browser.miui.MiuiSelectionClient;
import com.miui.org.chromium.content_public.browser.SelectionPopupController;
import com.miui.org.chromium.content_public.browser.WebContents;

import java.util.Map;
import java.util.WeakHashMap;

public class SelectionPopupControllerImpl implements SelectionPopupController {
    private static final Map<WebContents, SelectionPopupControllerImpl> sControllers = new WeakHashMap<>();
    private MiuiSelectionClient mMiuiSelectionClient;
    private String mSelection = "";

    public static synchronized SelectionPopupControllerImpl fromWebContents(WebContents webContents) {
        SelectionPopupControllerImpl controller = sControllers.get(webContents);
        if (controller == null) {
            controller = new SelectionPopupControllerImpl();
            sControllers.put(webContents, controller);
        }
        return controller;
    }

    /**
     * With no page behind it, clearing here only empties the kept string and tells the client,
     * whereas Chromium's clearSelection also collapses the selection in the page.
     */
    @Override
    public void clearSelection() {
        mSelection = "";
        if (mMiuiSelectionClient != null) mMiuiSelectionClient.onSelectionChanged(mSelection);
    }

    @Override
    public void setMiuiSelectionClient(MiuiSelectionClient client) {
        mMiuiSelectionClient = client;
    }
}
