// Stand-in for the Chromium WebView host (absent from this repo): the static companion the compiled code calls for SelectionPopupController.fromWebContents.
package com.miui.org.chromium.content_public.browser;

import com.miui.org.chromium.content.browser.SelectionPopupControllerImpl;

public final class SelectionPopupController$$CC {
    public static SelectionPopupController fromWebContents$$STATIC$$(WebContents webContents) {
        return SelectionPopupControllerImpl.fromWebContents(webContents);
    }

    private SelectionPopupController$$CC() {
    }
}
