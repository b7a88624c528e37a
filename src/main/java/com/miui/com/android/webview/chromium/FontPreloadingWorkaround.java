/*
 * Hides the "preloaded_fonts" application metadata inside isolated processes on API level 26 up
 * to, but not including, P. maybeInstallWorkaround first checks the version and process type, then
 * checks whether the app declares the key. Only when it does, it reads ActivityThread's package
 * manager through reflection and writes a dynamic proxy over it into the static sPackageManager
 * field. From then on, every package manager call in the process passes through
 * PackageManagerWrapper.invoke.
 */
package com.miui.com.android.webview.chromium;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.miui.org.chromium.base.BuildInfo;
import com.miui.org.chromium.base.ContextUtils;
import com.miui.org.chromium.base.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * In isolated processes on O, replaces the process-wide IPackageManager with a proxy that strips
 * the font preloading metadata from every ApplicationInfo it returns.
 */
public class FontPreloadingWorkaround {
    private static final String TAG = "FontWorkaround";
    private static final String FONT_PRELOADING_KEY = "preloaded_fonts";

    public static void maybeInstallWorkaround(Context context) {
        // All three conditions must hold: SDK at least O, not at least P as reported by BuildInfo,
        // and the current process is isolated; otherwise the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !BuildInfo.isAtLeastP()
                && ContextUtils.isIsolatedProcess()) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                // If the app's manifest metadata lacks the key, there is nothing to strip, so no
                // proxy is installed.
                if (appInfo.metaData == null
                        || !appInfo.metaData.containsKey(FONT_PRELOADING_KEY)) {
                    return;
                }
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = activityThread.getMethod("currentActivityThread");
                Method getPackageManager = activityThread.getMethod("getPackageManager");
                Field sPackageManager = activityThread.getDeclaredField("sPackageManager");
                sPackageManager.setAccessible(true);
                Class<?> ipackageManagerClass = Class.forName("android.content.pm.IPackageManager");
                ClassLoader classLoader = ipackageManagerClass.getClassLoader();
                // getPackageManager is static, so it is invoked with a null receiver; the real
                // interface is captured here before the static field is overwritten with the proxy
                // that wraps it.
                Object iPackageManager = getPackageManager.invoke(null);
                sPackageManager.set(null, Proxy.newProxyInstance(classLoader,
                        new Class[] {ipackageManagerClass},
                        new PackageManagerWrapper(iPackageManager)));
            } catch (Exception e) {
                // Any failure in the reflection above is logged and swallowed, so the process goes
                // on with the original package manager.
                Log.w(TAG, "Installing workaround failed, continuing without", e);
            }
        }
    }

    private static class PackageManagerWrapper implements InvocationHandler {
        Object mRealPackageManager;

        public PackageManagerWrapper(Object pkgManager) {
            mRealPackageManager = pkgManager;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                Object result = method.invoke(mRealPackageManager, args);
                // Only methods declared to return ApplicationInfo are filtered; all other results
                // pass through unchanged.
                if (method.getReturnType() == ApplicationInfo.class) {
                    ApplicationInfo info = (ApplicationInfo) result;
                    // The key is removed from the returned object's own metadata Bundle in place;
                    // null results and null metadata are left as they are.
                    if (info != null && info.metaData != null) info.metaData.remove(FONT_PRELOADING_KEY);
                }
                return result;
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the exception the real
                // package manager threw.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed when proxying IPackageManager", e);
            }
        }
    }
}
