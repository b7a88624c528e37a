// Stand-in for the Chromium WebView host (absent from this repo): the MIUI actions of the selection menu.
package com.miui.org.chromium.content.browser.miui;

public interface MiuiSelectionClient {
    boolean doesPerformWebSearch();

    void performWebSearch(String query);

    boolean doesPerformTranslate();

    void performTranslate(String query);

    boolean doesPerformOpenUrlInNewTab();

    void performOpenUrlInNewTab(String url);

    void performExtentSelect();

    boolean getDarkOrNightModeEnabled();

    void onSelectionChanged(String selection);
}
