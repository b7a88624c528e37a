/*
 * Adapts an arbitrary object into a ServiceWorkerClient by forwarding shouldInterceptRequest
 * through reflection to a public method of the same name on that object. A Prototype resolves the
 * method from the object's class on the first request, and this proxy then reuses it. Lookup or
 * invocation failures become RuntimeExceptions.
 */
package com.miui.webkit_api.support;

import com.miui.webkit.ServiceWorkerClient;
import com.miui.webkit.WebResourceRequest;
import com.miui.webkit.WebResourceResponse;

import java.lang.reflect.Method;

public class ServiceWorkerClientProxy extends ServiceWorkerClient {
    private static class Prototype {
        private Class<?> mClass;
        private Method mShouldInterceptRequestMethod;

        public Prototype(Class<?> klass) {
            mClass = klass;
            try {
                // The target must declare its parameter as Object, not WebResourceRequest, or the
                // lookup fails.
                mShouldInterceptRequestMethod = mClass.getMethod("shouldInterceptRequest", Object.class);
            } catch (Exception e) {
            }
        }

        public Object shouldInterceptRequest(Object obj, Object request) {
            if (mShouldInterceptRequestMethod == null) {
                throw new RuntimeException(new NoSuchMethodException("shouldInterceptRequest"));
            }

            Object result = null;

            try {
                result = mShouldInterceptRequestMethod.invoke(obj, request);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            return result;
        }
    }

    private Object mObject;
    private Prototype mPrototype;

    private Prototype getPrototype() {
        if (mPrototype == null)
            mPrototype = new Prototype(mObject.getClass());
        return mPrototype;
    }

    public ServiceWorkerClientProxy(Object obj) {
        mObject = obj;
    }

    Object getObject() {
        return mObject;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // A null result passes the cast; any other type that is not a response throws
        // ClassCastException.
        return (WebResourceResponse)getPrototype().shouldInterceptRequest(mObject, request);
    }
}
