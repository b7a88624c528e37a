/*
 * Wraps the base context of the c_2 object it is given, so that database paths, shared
 * preferences, the files directory and the package name are answered by that c_2 object instead of
 * the base context, and the reported application info has its system flag cleared.
 * getApplicationContext returns a ProxyApplication attached to this wrapper. Code that climbs to
 * the application context therefore still sees the redirected methods, while callback registration
 * reaches the real Application behind the base context.
 */
package com.miui.hybrid.cache2;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.hapjs.bridge.c_2;

class AppContextWrapper extends ContextWrapper {
    private c_2 hybridApp;

    public AppContextWrapper(c_2 hybridApp) {
        super(hybridApp.a());
        this.hybridApp = hybridApp;
    }

    public File getDatabasePath(String name) {
        // Both openOrCreateDatabase overloads go through this, so a bare name like "a.db" becomes
        // a path under hybridApp.k().
        return new File(hybridApp.k(), name);
    }

    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(getDatabasePath(name).getPath(), mode, factory);
    }

    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(getDatabasePath(name).getPath(), mode, factory, errorHandler);
    }

    public SharedPreferences getSharedPreferences(String name, int mode) {
        return hybridApp.a(name, mode);
    }

    public File getFilesDir() {
        return hybridApp.i();
    }

    @Override
    public String getPackageName() {
        return hybridApp.b();
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        // Copied first so that clearing the flag leaves the base context's own ApplicationInfo
        // unchanged.
        ApplicationInfo applicationInfo = new ApplicationInfo(super.getApplicationInfo());
        // Report the hosted app as a non-system application
        applicationInfo.flags &= ~ApplicationInfo.FLAG_SYSTEM;
        return applicationInfo;
    }

    @Override
    public Context getApplicationContext() {
        // Builds a new proxy on every call, so successive calls never return the same object.
        return new ProxyApplication(this);
    }

    // Application bound to the wrapper that forwards callback registration to the real application
    private static class ProxyApplication extends Application {
        private Application baseApplication;

        public ProxyApplication(AppContextWrapper contextWrapper) {
            attachBaseContext(contextWrapper);
            // Throws ClassCastException if the base context's application context is not an
            // Application.
            baseApplication = (Application) contextWrapper.getBaseContext().getApplicationContext();
        }

        @Override
        public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
            // Forwarded so the real application holds and fires the callback; unregistering goes
            // to that same application.
            baseApplication.registerActivityLifecycleCallbacks(callback);
        }

        @Override
        public void registerComponentCallbacks(ComponentCallbacks callback) {
            baseApplication.registerComponentCallbacks(callback);
        }

        @Override
        public void unregisterComponentCallbacks(ComponentCallbacks callback) {
            baseApplication.unregisterComponentCallbacks(callback);
        }

        @Override
        public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
            baseApplication.unregisterActivityLifecycleCallbacks(callback);
        }
    }
}
