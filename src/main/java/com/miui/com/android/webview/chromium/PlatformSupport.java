/*
 * Loads platform support in native code by passing the running SDK level to nativeLoad. Native
 * code can call back getLdLibraryPath, which reads this class loader's native library path through
 * reflection.
 */
package com.miui.com.android.webview.chromium;

import android.os.Build;

import com.miui.org.chromium.base.annotations.CalledByNative;

public class PlatformSupport {
    public static boolean load() {
        return nativeLoad(Build.VERSION.SDK_INT);
    }

    @CalledByNative
    private static String getLdLibraryPath() {
        try {
            return (String)
                    Class.forName("dalvik.system.BaseDexClassLoader")
                            .getMethod("getLdLibraryPath")
                            .invoke(PlatformSupport.class.getClassLoader());
        } catch (Exception e) {
            // Any reflection failure, including a class loader that is not a BaseDexClassLoader,
            // yields null for the native caller.
            return null;
        }
    }

    private static native boolean nativeLoad(int sdk_int);
}
