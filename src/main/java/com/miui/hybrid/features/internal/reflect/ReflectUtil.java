/*
 * Fluent helper for calling static methods by class name. forClassName never throws and keeps a
 * null class when the lookup fails. callStaticMethod then throws IllegalStateException, as it does
 * for any lookup or invocation failure. On success it discards the method's return value and
 * returns the same ClassRef for chaining.
 */
package com.miui.hybrid.features.internal.reflect;

import android.util.Log;

import java.lang.reflect.Method;

public class ReflectUtil {
    private ReflectUtil() {
    }

    public static class ClassRef {
        private Class clazz;

        private ClassRef() {
        }

        public static ClassRef forClassName(String className) {
            ClassRef ref = new ClassRef();
            try {
                ref.clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Log.e("ReflectUtil", "getClass: exception", e);
            }
            return ref;
        }

        public ClassRef callStaticMethod(String methodName, Class<?>[] parameterTypes, Object... args) {
            if (clazz != null) {
                try {
                    // getDeclaredMethod finds only methods declared on this class itself, not
                    // inherited ones; setAccessible lets private methods be called too.
                    Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                    method.setAccessible(true);
                    method.invoke(null, args);
                } catch (Exception e) {
                    Log.e("ReflectUtil", "callStaticMethod Exception", e);
                    throw new IllegalStateException(e);
                }
            } else {
                throw new IllegalStateException("class not found for " + methodName);
            }
            return this;
        }
    }
}
