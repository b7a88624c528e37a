/*
 * Lets any object act as a MiuiNetworkClient by forwarding each overridden callback to a public
 * method of the same name and parameter types on that object, found by reflection. Every override
 * goes through a Prototype built on first use. The Prototype resolves those methods once against
 * the object's runtime class and leaves a field null for each one the object lacks. A found method
 * is invoked on the object; a missing one falls back to the base-class behaviour through
 * SuperMethods, and exceptions from either path leave as RuntimeException.
 */
package com.miui.webview.support;

import com.miui.webview.MiuiNetworkClient;

import java.lang.reflect.Method;

public class MiuiNetworkClientProxy extends MiuiNetworkClient {

    /**
     * Receiver of the forwarded calls; it need not extend or implement any particular type, since
     * only its method names and parameter types are matched.
     */
    private Object mObject;
    private Prototype mPrototype;

    /**
     * Resolves the reflective lookups on the first callback, not in the constructor, and reuses
     * them afterwards; a null wrapped object therefore fails here with NullPointerException on
     * that first callback rather than at construction.
     */
    private Prototype getPrototype() {
        if(mPrototype == null) {
            // SuperMethods is an inner class, so the instance made here is bound to this proxy and
            // its super calls run this proxy's inherited implementations.
            mPrototype = new Prototype(mObject.getClass(), new SuperMethods());
        }
        return mPrototype;
    }

    public MiuiNetworkClientProxy(Object object) {
        mObject = object;
    }

    @Override
    public void onReportMessage(String url, String message) {
        getPrototype().onReportMessage(mObject, url, message);
    }

    @Override
    public void onNativeDownloadStart(String url, String userAgent,
            String contentDisposition, long contentLength){
        getPrototype().onNativeDownloadStart(mObject, url, userAgent,
                contentDisposition, contentLength);
    }

    @Override
    public void onNativeDownloadComplete(String url, String userAgent,
            String contentDisposition, long contentLength){
        getPrototype().onNativeDownloadComplete(mObject, url, userAgent,
                contentDisposition, contentLength);
    }

    @Override
    public void onSwitchSecurityProxy(){
        getPrototype().onSwitchSecurityProxy(mObject);
    }

    @Override
    public void onReportTiming(String url){
        getPrototype().onReportTiming(mObject, url);
    }

    /**
     * Gives the static Prototype a way to reach MiuiNetworkClient's own implementations, which
     * only code inside this proxy can call with the Outer.super syntax.
     */
    class SuperMethods {
        public void onReportMessage(String url, String message) {
            MiuiNetworkClientProxy.super.onReportMessage(url, message);
        }

        public void onNativeDownloadStart(String url, String userAgent,
                String contentDisposition, long contentLength) {
            MiuiNetworkClientProxy.super.onNativeDownloadStart(
                    url, userAgent, contentDisposition, contentLength);
        }

        public void onNativeDownloadComplete(String url, String userAgent,
                String contentDisposition, long contentLength) {
            MiuiNetworkClientProxy.super.onNativeDownloadComplete(
                    url, userAgent, contentDisposition, contentLength);
        }

        public void onSwitchSecurityProxy() {
            MiuiNetworkClientProxy.super.onSwitchSecurityProxy();
        }

        public void onReportTiming(String url) {
            MiuiNetworkClientProxy.super.onReportTiming(url);
        }
    }

    /**
     * Holds one Method per callback; a null field means the target class has no public method with
     * that exact name and parameter list, so that callback uses SuperMethods.
     */
    private static class Prototype {
        private Class<?> mClass;
        private SuperMethods mSuperMethods;
        private Method mOnReportMessageMethod;
        private Method mOnNativeDownloadStartMethod;
        private Method mOnNativeDownloadCompleteMethod;
        private Method mOnSwitchSecurityProxyMethod;
        private Method mOnReportTimingMethod;

        /**
         * Each lookup has its own try block, so a missing method (NoSuchMethodException) leaves
         * only its own field null while the others are still resolved.
         */
        public Prototype(Class<?> clazz, SuperMethods superMethods) {
            mClass = clazz;
            mSuperMethods = superMethods;

            try {
                mOnReportMessageMethod = mClass.getMethod(
                        "onReportMessage", String.class, String.class);
            } catch (Exception e) {
            }

            try {
                // Types must match exactly: a target that declares the length as Long instead of
                // primitive long is not found, and download starts then go to the base-class
                // version.
                mOnNativeDownloadStartMethod = mClass.getMethod(
                        "onNativeDownloadStart", String.class, String.class, String.class, long.class);
            } catch (Exception e) {
            }

            try {
                mOnNativeDownloadCompleteMethod = mClass.getMethod(
                        "onNativeDownloadComplete", String.class, String.class, String.class, long.class);
            } catch (Exception e) {
            }

            try {
                mOnSwitchSecurityProxyMethod = mClass.getMethod(
                        "onSwitchSecurityProxy");
            } catch (Exception e) {
            }

            try {
                mOnReportTimingMethod = mClass.getMethod(
                        "onReportTiming", String.class);
            } catch (Exception e) {
            }
        }

        public void onReportMessage(Object object, String url, String message) {
            try {
                if(mOnReportMessageMethod == null) {
                    mSuperMethods.onReportMessage(url, message);
                } else {
                    // An exception thrown inside the target's method arrives as
                    // InvocationTargetException and is wrapped once more by the catch below.
                    mOnReportMessageMethod.invoke(object, url, message);
                }
            } catch (Exception e) {
                // Wrapping in an unchecked exception keeps the override free of checked
                // exceptions; exceptions from the SuperMethods fallback are wrapped as well.
                throw new RuntimeException(e);
            }
        }

        public void onNativeDownloadStart(Object object, String url, String userAgent,
                String contentDisposition, long contentLength){
            try {
                if(mOnNativeDownloadStartMethod == null) {
                    mSuperMethods.onNativeDownloadStart(
                            url, userAgent, contentDisposition, contentLength);
                } else {
                    // contentLength is boxed to Long for invoke and unboxed by reflection back to
                    // the target's long parameter.
                    mOnNativeDownloadStartMethod.invoke(
                            object, url, userAgent, contentDisposition, contentLength);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void onNativeDownloadComplete(Object object, String url, String userAgent,
                String contentDisposition, long contentLength){
            try {
                if(mOnNativeDownloadCompleteMethod == null) {
                    mSuperMethods.onNativeDownloadComplete(
                            url, userAgent, contentDisposition, contentLength);
                } else {
                    mOnNativeDownloadCompleteMethod.invoke(object, url, userAgent,
                            contentDisposition, contentLength);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void onSwitchSecurityProxy(Object object){
            try {
                if(mOnSwitchSecurityProxyMethod == null) {
                    mSuperMethods.onSwitchSecurityProxy();
                } else {
                    mOnSwitchSecurityProxyMethod.invoke(object);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void onReportTiming(Object object, String url){
            try {
                if(mOnReportTimingMethod == null) {
                    mSuperMethods.onReportTiming(url);
                } else {
                    mOnReportTimingMethod.invoke(object, url);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
