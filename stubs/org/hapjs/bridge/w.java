// Stand-in for the quick-app framework's hybrid manager (absent from this repo): ties an activity, its hybrid view and the app context of the running app.
package org.hapjs.bridge;

import android.app.Activity;
import android.content.Context;

public class w {
    private final Activity mActivity;
    private final HybridView mView;
    private c_2 mApplicationContext;

    public w(Activity activity, HybridView view) {
        mActivity = activity;
        mView = view;
    }

    /** The app context of the running app, or null before one is set. */
    public c_2 a() {
        return mApplicationContext;
    }

    public void a(c_2 applicationContext) {
        mApplicationContext = applicationContext;
    }

    public Activity b() {
        return mActivity;
    }

    /** Runs the app of package pkg in this manager. */
    public void b(String pkg) {
        mApplicationContext = new c_2(mActivity, pkg);
    }

    public HybridView c() {
        return mView;
    }

    public Context d() {
        return mActivity;
    }
}
