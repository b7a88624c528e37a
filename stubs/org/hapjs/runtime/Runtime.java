// Stand-in for the quick-app framework's runtime (absent from this repo): builds the configured runtime class and runs its start hooks in order.
package org.hapjs.runtime;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.PlatformRuntime;

public class Runtime {
    private static final String TAG = "Runtime";
    /** System property that names the runtime class; the vendor runtime is the default. */
    public static final String PROPERTY_RUNTIME_CLASS = "hap.runtime.class";
    private static final String DEFAULT_RUNTIME_CLASS = "com.miui.hybrid.HybridRuntime";
    private static volatile Runtime sInstance;

    protected Context a_4;
    private List<org.hapjs.persistence.a> mDatabaseHelpers;
    private List<org.hapjs.persistence.h> mPlatformTables;

    public static Runtime m() {
        if (sInstance == null) {
            synchronized (Runtime.class) {
                if (sInstance == null) {
                    sInstance = create();
                }
            }
        }
        return sInstance;
    }

    private static Runtime create() {
        String name = System.getProperty(PROPERTY_RUNTIME_CLASS, DEFAULT_RUNTIME_CLASS);
        try {
            return (Runtime) Class.forName(name).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "runtime class unavailable: " + name, e);
            return new PlatformRuntime();
        }
    }

    /** Called from Application.attachBaseContext. */
    public void c(Context base) {
        a_4 = base;
        a(base);
    }

    /** Called from Application.onCreate, on the main thread. */
    public void d(Application application) {
        a_4 = application;
        a();
        e();
        h();
        i();
    }

    public Context o() {
        return a_4;
    }

    /** The database helpers of c(), built once. */
    public synchronized List<org.hapjs.persistence.a> getDatabaseHelpers() {
        if (mDatabaseHelpers == null) {
            mDatabaseHelpers = c();
        }
        return mDatabaseHelpers;
    }

    /** The platform database tables of d(), built once. */
    public synchronized List<org.hapjs.persistence.h> getPlatformTables() {
        if (mPlatformTables == null) {
            mPlatformTables = d();
        }
        return mPlatformTables;
    }

    protected void a(Context base) {
    }

    protected boolean b() {
        return false;
    }

    protected List<org.hapjs.persistence.a> c() {
        return new ArrayList<>();
    }

    protected List<org.hapjs.persistence.h> d() {
        return new ArrayList<>();
    }

    protected void a() {
    }

    protected void e() {
    }

    protected void h() {
    }

    protected void i() {
    }
}
