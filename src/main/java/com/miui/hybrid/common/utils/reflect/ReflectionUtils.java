/*
 * Finds a method by name and by whether the given arguments fit its parameter types, searching the
 * class and then each superclass, and invokes it. Both public entry points catch every Exception,
 * log it and return null. Null is therefore both the result of a void or null-returning method and
 * the sign of failure.
 */
package com.miui.hybrid.common.utils.reflect;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls methods by name. A missing class or method, or a failed call, gives null.
 */
public class ReflectionUtils {
    private static final String TAG = "ReflectionUtils";

    /**
     * A null args means no arguments. The target is null, so a matching instance method makes
     * Method.invoke throw, and the caller gets null.
     */
    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            return call(Class.forName(className), null, methodName, args);
        } catch (Exception e) {
            Log.w(TAG, "Fail to invoke " + className + "." + methodName, e);
            return null;
        }
    }

    public static Object invoke(Object target, String methodName, Object... args) {
        if (target == null) {
            return null;
        }
        try {
            return call(target.getClass(), target, methodName, args);
        } catch (Exception e) {
            Log.w(TAG, "Fail to invoke " + methodName, e);
            return null;
        }
    }

    private static Object call(Class<?> clazz, Object target, String methodName, Object[] args)
            throws Exception {
        if (args == null) {
            args = new Object[0];
        }
        // Walking up the superclasses finds private and inherited methods. The first fit wins, in
        // getDeclaredMethods order, which is not defined.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + methodName);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument fits any parameter, even a primitive one, where invoke then throws
            // and null is returned. Example: Integer 5 fits int, since int boxes to Integer, but
            // not long.
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
