/*
 * Lets any object serve as a MiuiSlideOverscrollHandler by forwarding start, slide, release, reset
 * and setEnabled to same-signature public methods on it via reflection. A lazily built Prototype
 * resolves those methods once against the object's class. Each method that is not found is served
 * by the base-class implementation through SuperMethods. Both paths rethrow failures wrapped in
 * RuntimeException, and start's boolean result comes back from whichever path ran.
 */
package com.miui.webview.support;

import com.miui.webview.MiuiSlideOverscrollHandler;

import java.lang.reflect.Method;

public class MiuiSlideOverscrollHandlerProxy extends MiuiSlideOverscrollHandler {

    private Object mObject;
    private Prototype mPrototype;

    /**
     * Lookups happen on the first handler call and are reused; SuperMethods, an inner class, is
     * tied to this proxy so its fallbacks run this instance's inherited code.
     */
    private Prototype getPrototype() {
        if(mPrototype == null) {
            mPrototype = new Prototype(mObject.getClass(), new SuperMethods());
        }
        return mPrototype;
    }

    public MiuiSlideOverscrollHandlerProxy(Object object) {
        mObject = object;
    }

    @Override
    public boolean start() {
        return getPrototype().start(mObject);
    }

    @Override
    public void slide(float offset) {
        getPrototype().slide(mObject, offset);
    }

    @Override
    public void release(boolean aborted) {
        getPrototype().release(mObject, aborted);
    }

    @Override
    public void reset() {
        getPrototype().reset(mObject);
    }

    @Override
    public void setEnabled(boolean enabled) {
        getPrototype().setEnabled(mObject, enabled);
    }

    /**
     * Inner class so that Outer.super calls can reach MiuiSlideOverscrollHandler's implementations
     * on behalf of the static Prototype.
     */
    class SuperMethods {
        public boolean start() {
            return MiuiSlideOverscrollHandlerProxy.super.start();
        }

        public void slide(float offset) {
            MiuiSlideOverscrollHandlerProxy.super.slide(offset);
        }

        public void release(boolean aborted) {
            MiuiSlideOverscrollHandlerProxy.super.release(aborted);
        }

        public void reset() {
            MiuiSlideOverscrollHandlerProxy.super.reset();
        }

        public void setEnabled(boolean enabled) {
            MiuiSlideOverscrollHandlerProxy.super.setEnabled(enabled);
        }
    }

    /**
     * A null Method field marks a handler call that the target's class does not declare publicly
     * with the exact signature.
     */
    private static class Prototype {
        private Class<?> mClass;
        private SuperMethods mSuperMethods;
        private Method mStartMethod;
        private Method mSlideMethod;
        private Method mReleaseMethod;
        private Method mResetMethod;
        private Method mSetEnabledMethod;

        public Prototype(Class<?> clazz, SuperMethods superMethods) {
            mClass = clazz;
            mSuperMethods = superMethods;

            try {
                // Signatures are matched exactly: slide needs a primitive float, and release and
                // setEnabled need a primitive boolean, so a target's slide(double) is not found
                // and slide falls back to the base class.
                mStartMethod = mClass.getMethod(
                        "start");
            } catch (Exception e) {
            }

            try {
                mSlideMethod = mClass.getMethod(
                        "slide", float.class);
            } catch (Exception e) {
            }

            try {
                mReleaseMethod = mClass.getMethod(
                        "release", boolean.class);
            } catch (Exception e) {
            }

            try {
                mResetMethod = mClass.getMethod(
                        "reset");
            } catch (Exception e) {
            }

            try {
                mSetEnabledMethod = mClass.getMethod(
                        "setEnabled", boolean.class);
            } catch (Exception e) {
            }
        }

        public boolean start(Object object) {
            try {
                if(mStartMethod == null) {
                    return mSuperMethods.start();
                } else {
                    // The Object from invoke is unboxed to boolean; if the target's start()
                    // returns void, invoke yields null and the unboxing NullPointerException is
                    // rethrown wrapped.
                    return (boolean)mStartMethod.invoke(object);
                }
            } catch (Exception e) {
                // The catch also wraps exceptions raised by the base-class fallback, not only
                // reflective failures.
                throw new RuntimeException(e);
            }
        }

        public void slide(Object object, float offset) {
            try {
                if(mSlideMethod == null) {
                    mSuperMethods.slide(offset);
                } else {
                    // offset is boxed to Float for invoke and unboxed back to float for the
                    // target.
                    mSlideMethod.invoke(object, offset);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void release(Object object, boolean aborted) {
            try {
                if(mReleaseMethod == null) {
                    mSuperMethods.release(aborted);
                } else {
                    mReleaseMethod.invoke(object, aborted);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void reset(Object object) {
            try {
                if(mResetMethod == null) {
                    mSuperMethods.reset();
                } else {
                    mResetMethod.invoke(object);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void setEnabled(Object object, boolean enabled) {
            try {
                if(mSetEnabledMethod == null) {
                    mSuperMethods.setEnabled(enabled);
                } else {
                    mSetEnabledMethod.invoke(object, enabled);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
