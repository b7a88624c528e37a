/*
 * Presents any object as a WebIconDatabase.IconListener, relaying each received icon through
 * reflection to the object's public onReceivedIcon(String, Bitmap). The nested Prototype resolves
 * that method on the first callback, and the proxy caches it for later ones. A missing method, or
 * an exception thrown while invoking it, is rethrown as a RuntimeException.
 */
package com.miui.webkit_api.support;

import android.graphics.Bitmap;

import com.miui.webkit.WebIconDatabase;

import java.lang.reflect.Method;

public class WebIconDatabaseIconListenerProxy implements WebIconDatabase.IconListener {
    private static class Prototype {
        private Class<?> mClass;
        private Method mOnReceivedIconMethod;

        public Prototype(Class<?> klass) {
            mClass = klass;
            try {
                mOnReceivedIconMethod = mClass.getMethod("onReceivedIcon", String.class, Bitmap.class);
            } catch (Exception e) {
            }
        }

        public void onReceivedIcon(Object obj, String url, Bitmap icon) {
            if (mOnReceivedIconMethod == null) {
                throw new RuntimeException(new NoSuchMethodException("onReceivedIcon"));
            }

            try {
                mOnReceivedIconMethod.invoke(obj, url, icon);
            } catch (Exception e) {
                // Exceptions thrown by the target arrive wrapped in InvocationTargetException, so
                // the target's own exception is the cause of this exception's cause.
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

    public WebIconDatabaseIconListenerProxy(Object obj) {
        mObject = obj;
    }

    Object getObject() {
        return mObject;
    }

    @Override
    public void onReceivedIcon(String url, Bitmap icon) {
        getPrototype().onReceivedIcon(mObject, url, icon);
    }
}
