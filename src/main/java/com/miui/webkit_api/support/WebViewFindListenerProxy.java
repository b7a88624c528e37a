/*
 * Adapts an arbitrary object to WebView.FindListener by forwarding each find-result callback,
 * through reflection, to a public onFindResultReceived(int, int, boolean) method on that object.
 * The reflective lookup runs once, on the first callback, and is cached in a Prototype built from
 * the object's runtime class. Lookup and invocation failures both surface as a RuntimeException
 * when the callback is delivered.
 */
package com.miui.webkit_api.support;

import com.miui.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewFindListenerProxy implements WebView.FindListener {
    private Object mObject;
    private Prototype mPrototype;

    private static class Prototype {
        private Class<?> mClass;
        private Method mOnFindResultReceivedMethod;

        public Prototype(Class<?> cls) {
            this.mClass = cls;
            try {
                // A failed lookup is swallowed here, leaving the method null, so the problem only
                // shows up at the first callback as a wrapped NoSuchMethodException.
                this.mOnFindResultReceivedMethod = this.mClass.getMethod("onFindResultReceived", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE});
            } catch (Exception e) {
            }
        }

        public void onFindResultReceived(Object object, int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
            try {
                if (this.mOnFindResultReceivedMethod == null) {
                    throw new NoSuchMethodException("onFindResultReceived");
                }
                this.mOnFindResultReceivedMethod.invoke(object, new Object[]{Integer.valueOf(activeMatchOrdinal), Integer.valueOf(numberOfMatches), Boolean.valueOf(isDoneCounting)});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Built lazily from the wrapped object's runtime class, so a null object fails here with a
     * NullPointerException on the first callback.
     */
    private Prototype getPrototype() {
        if (this.mPrototype == null) {
            this.mPrototype = new Prototype(this.mObject.getClass());
        }
        return this.mPrototype;
    }

    public WebViewFindListenerProxy(Object object) {
        this.mObject = object;
    }

    Object getObject() {
        return this.mObject;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        getPrototype().onFindResultReceived(this.mObject, activeMatchOrdinal, numberOfMatches, isDoneCounting);
    }
}
