// Stand-in for the Chromium WebView host (absent from this repo): the text-selection popup of a page.
package com.miui.org.chromium.content_public.browser;

import com.miui.org.chromium.content.browser.miui.MiuiSelectionClient;

public interface SelectionPopupController {
    void clearSelection();

    void setMiuiSelectionClient(MiuiSelectionClient client);
}
