package com.miui.webview.cache;

/** The manager of media downloaded for offline play, as MediaInterface hands it out. */
public interface CacheManager {
}
