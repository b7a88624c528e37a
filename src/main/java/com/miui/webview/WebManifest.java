package com.miui.webview;

/** A page's web app manifest, as the renderer reports it to the web view client. */
public class WebManifest {
}
