package com.miui.webview.cache;

/** Marks the classes of the cache server. */
interface Constants {
}
