package com.miui.webview.media;

import com.miui.com.android.webview.chromium.WebViewDelegate;
import com.miui.com.android.webview.chromium.WebViewDelegate29;
import com.miui.com.android.webview.chromium.WebViewDelegateFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Chromium host's part for tests: the platform's delegate (the factory knows SDK 29 at most)
 * and the native side of RuntimeMediaFeature, which hands back its Java object as native code does.
 * Tests that use it instrument com.miui.webview, so the other natives of the stack do nothing.
 */
@Implements(className = "com.miui.webview.media.RuntimeMediaFeature", isInAndroidSdk = false)
public class ChromiumHost {
    public static void install() {
        ReflectionHelpers.setStaticField(WebViewDelegateFactory.class, "sWebViewDelegate", new WebViewDelegate29());
    }

    @Implementation
    protected static void nativeGetJavaRuntimeMediaFeature() {
        RuntimeMediaFeature.createInstance(1);
    }
}
