package com.miui.webview;

/** Handles the pull-to-refresh past a page's top, as an app hands it to MiuiDelegate. */
public interface MiuiOverscrollRefreshHandler {
}
