/*
 * Adapts an arbitrary object to the abstract WebView.VisualStateCallback by forwarding onComplete,
 * through reflection, to a matching public method on that object. The method is resolved once from
 * the object's runtime class and cached. Failures are rethrown as RuntimeException when the
 * callback fires.
 */
package com.miui.webkit_api.support;

import com.miui.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewVisualStateCallbackProxy extends WebView.VisualStateCallback {
    private Object mObject;
    private Prototype mPrototype;

    private static class Prototype {
        private Class<?> mClass;
        private Method mOnCompleteMethod;

        public Prototype(Class<?> cls) {
            this.mClass = cls;
            try {
                // Long.TYPE is primitive long, so a target declaring onComplete(Long) with the
                // boxed type would not match and the callback would throw.
                this.mOnCompleteMethod = this.mClass.getMethod("onComplete", new Class[]{Long.TYPE});
            } catch (Exception e) {
            }
        }

        public void onComplete(Object object, long requestId) {
            try {
                if (this.mOnCompleteMethod == null) {
                    throw new NoSuchMethodException("onComplete");
                }
                // The request id is boxed here; invoke unboxes it to match the primitive
                // parameter.
                this.mOnCompleteMethod.invoke(object, new Object[]{Long.valueOf(requestId)});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private Prototype getPrototype() {
        if (this.mPrototype == null) {
            this.mPrototype = new Prototype(this.mObject.getClass());
        }
        return this.mPrototype;
    }

    public WebViewVisualStateCallbackProxy(Object object) {
        this.mObject = object;
    }

    Object getObject() {
        return this.mObject;
    }

    @Override
    public void onComplete(long requestId) {
        getPrototype().onComplete(this.mObject, requestId);
    }
}
