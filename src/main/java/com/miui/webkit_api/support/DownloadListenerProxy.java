/*
 * Lets any object act as a DownloadListener without implementing it, by forwarding each callback
 * through reflection to the object's public onDownloadStart with the same signature. The nested
 * Prototype looks that method up on the first callback, and the proxy keeps it for later ones. A
 * missing method, or any failure inside the call, surfaces as a RuntimeException.
 */
package com.miui.webkit_api.support;

import com.miui.webkit.DownloadListener;

import java.lang.reflect.Method;

public class DownloadListenerProxy implements DownloadListener {
    private static class Prototype {
        private Class<?> mClass;
        private Method mOnDownloadStartMethod;

        public Prototype(Class<?> klass) {
            mClass = klass;
            try {
                // getMethod finds only public methods with exactly these parameter types, with
                // long as a primitive; a failed lookup leaves the field null.
                mOnDownloadStartMethod = mClass.getMethod("onDownloadStart", String.class, String.class, String.class, String.class, long.class);
            } catch (Exception e) {
            }
        }

        public void onDownloadStart(Object obj, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (mOnDownloadStartMethod == null) {
                throw new RuntimeException(new NoSuchMethodException("onDownloadStart"));
            }

            try {
                mOnDownloadStartMethod.invoke(obj, url, userAgent, contentDisposition, mimetype, contentLength);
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

    public DownloadListenerProxy(Object obj) {
        mObject = obj;
    }

    Object getObject() {
        return mObject;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        getPrototype().onDownloadStart(mObject, url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
