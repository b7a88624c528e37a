/*
 * Supplies a delegate whose attachBaseContext and onCreate pass the base context, then the created
 * application, to org.hapjs.runtime.Runtime.m() after the superclass steps.
 */
package com.miui.hybrid;

import android.content.Context;

import androidx.multidex.MultiDex;

import miui.external.ApplicationDelegate;

public class Application extends miui.external.Application {

    @Override
    public ApplicationDelegate onCreateApplicationDelegate() {
        return new ApplicationDelegateImpl();
    }

    class ApplicationDelegateImpl extends ApplicationDelegate {

        @Override
        protected void attachBaseContext(Context base) {
            // Runs first so that classes in secondary dex files can load before the superclass or
            // the runtime needs them.
            MultiDex.install(base);
            super.attachBaseContext(base);
            org.hapjs.runtime.Runtime.m().c(base);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            org.hapjs.runtime.Runtime.m().d(getApplication());
        }
    }

}
