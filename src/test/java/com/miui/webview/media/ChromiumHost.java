package com.miui.webview.media;

import com.miui.com.android.webview.chromium.WebViewDelegate29;
import com.miui.com.android.webview.chromium.WebViewDelegateFactory;
import com.miui.webview.MiuiStatics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Chromium host's part for tests: the platform's delegate (the factory knows SDK 29 at most),
 * the process statics that the host creates at its start, and the native side of
 * RuntimeMediaFeature, which hands back its Java object as native code does.
 * Tests that use it instrument com.miui.webview, so the other natives of the stack do nothing.
 */
@Implements(className = "com.miui.webview.media.RuntimeMediaFeature", isInAndroidSdk = false)
public class ChromiumHost {
    public static void install() {
        // Each test has a new application: drop the singletons that hold the previous one.
        ReflectionHelpers.setStaticField(FloatVideoController.class, "mController", null);
        ReflectionHelpers.setStaticField(ScreenStateListener.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ScreenOrientationListener.class, "sInstance", null);
        ReflectionHelpers.setStaticField(NetworkManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(AudioFocusManager.class, "audioFocusManager", null);
        ReflectionHelpers.setStaticField(MediaPlayerManager.class, "mediaPlayerManager", null);
        ReflectionHelpers.setStaticField(MediaPlayerManager.class, "context", null);
        ReflectionHelpers.setStaticField(WebViewDelegateFactory.class, "sWebViewDelegate", new WebViewDelegate29());
        new MiuiStatics();
    }

    @Implementation
    protected static void nativeGetJavaRuntimeMediaFeature() {
        RuntimeMediaFeature.createInstance(1);
    }
}
