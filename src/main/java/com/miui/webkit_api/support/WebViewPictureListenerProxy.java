/*
 * Adapts an arbitrary object to WebView.PictureListener by forwarding each new-picture callback,
 * through reflection, to a public onNewPicture method on that object. The lookup is cached in a
 * lazily built Prototype. Any lookup or invocation failure is rethrown as a RuntimeException.
 */
package com.miui.webkit_api.support;

import android.graphics.Picture;

import com.miui.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewPictureListenerProxy implements WebView.PictureListener {
    private Object mObject;
    private Prototype mPrototype;

    private static class Prototype {
        private Class<?> mClass;
        private Method mOnNewPictureMethod;

        public Prototype(Class<?> cls) {
            this.mClass = cls;
            try {
                // getMethod matches parameter types exactly, so the target must declare its first
                // parameter as Object, not WebView; a method taking a WebView would not be found.
                this.mOnNewPictureMethod = this.mClass.getMethod("onNewPicture", new Class[]{Object.class, Picture.class});
            } catch (Exception e) {
            }
        }

        public void onNewPicture(Object object, Object view, Picture picture) {
            try {
                if (this.mOnNewPictureMethod == null) {
                    throw new NoSuchMethodException("onNewPicture");
                }
                this.mOnNewPictureMethod.invoke(object, new Object[]{view, picture});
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

    public WebViewPictureListenerProxy(Object object) {
        this.mObject = object;
    }

    Object getObject() {
        return this.mObject;
    }

    @Override
    public void onNewPicture(com.miui.webkit.WebView view, Picture picture) {
        // The view is handed over as a plain Object, which matches the Object parameter looked up
        // above.
        getPrototype().onNewPicture(this.mObject, view, picture);
    }
}
