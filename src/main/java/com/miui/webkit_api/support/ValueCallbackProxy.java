/*
 * Wraps any object as a ValueCallback, passing each received value through reflection to the
 * object's public onReceiveValue(Object). The method is found once per proxy, on the first
 * callback, and then reused. If it is absent, the callback throws a RuntimeException wrapping a
 * NoSuchMethodException.
 */
package com.miui.webkit_api.support;

import com.miui.webkit.ValueCallback;

import java.lang.reflect.Method;

public class ValueCallbackProxy<T> implements ValueCallback<T> {
    private static class Prototype {
        private Class<?> mClass;
        private Method mOnReceiveValueMethod;

        public Prototype(Class<?> klass) {
            mClass = klass;
            try {
                // Erasure makes T arrive as Object, so only an overload with an Object parameter
                // matches here.
                mOnReceiveValueMethod = mClass.getMethod("onReceiveValue", Object.class);
            } catch (Exception e) {
            }
        }

        public void onReceiveValue(Object obj, Object value) {
            if (mOnReceiveValueMethod == null) {
                throw new RuntimeException(new NoSuchMethodException("onReceiveValue"));
            }

            try {
                mOnReceiveValueMethod.invoke(obj, value);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private Object mObject;
    private Prototype mPrototype;

    private Prototype getPrototype() {
        if (mPrototype == null)
            mPrototype = new Prototype(mObject.getClass());
        return mPrototype;
    }

    public ValueCallbackProxy(Object obj) {
        mObject = obj;
    }

    Object getObject() {
        return mObject;
    }

    @Override
    public void onReceiveValue(T value) {
        getPrototype().onReceiveValue(mObject, value);
    }
}
