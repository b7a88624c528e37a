package com.miui.hybrid.features.internal.account;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reflection lookups that fail soft: a missing class or method gives null, and a null class gives a
 * null method, so callers check the results instead of catching.
 */
final class ReflectHelper {
    private ReflectHelper() {
    }

    static Class findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.d("ReflectHelper", "class not found: " + className);
            return null;
        }
    }

    static Method findMethod(Class clz, String name, Class<?>... parameterTypes) {
        if (clz == null) {
            return null;
        }
        try {
            return clz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            Log.d("ReflectHelper", "method not found: " + name);
            return null;
        }
    }

    static Object invoke(Method method, Object target, Object... args) throws Exception {
        return method.invoke(target, args);
    }
}
