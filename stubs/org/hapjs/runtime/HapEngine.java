// Stand-in for the quick-app framework's per-app engine (absent from this repo): mode, design width and application context of one app.
package org.hapjs.runtime;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HapEngine {
    /** An engine mode: a code and a name. */
    public static class a {
        public static final a a = new a(0, "APP");
        public static final a b = new a(1, "CARD");
        private final int mCode;
        private final String mName;

        public a(int code, String name) {
            mCode = code;
            mName = name;
        }

        public int a() {
            return mCode;
        }

        public String b() {
            return mName;
        }
    }

    private static final Map<String, HapEngine> ENGINES = new ConcurrentHashMap<>();
    private static final int DEFAULT_DESIGN_WIDTH = 750;

    private final String mPackage;
    private volatile a mMode = a.a;
    private org.hapjs.bridge.c_2 mApplicationContext;

    private HapEngine(String pkg) {
        mPackage = pkg;
    }

    public static HapEngine getInstance(String pkg) {
        HapEngine engine = ENGINES.get(pkg);
        if (engine == null) {
            engine = new HapEngine(pkg);
            HapEngine old = ENGINES.putIfAbsent(pkg, engine);
            if (old != null) {
                engine = old;
            }
        }
        return engine;
    }

    public String getPackage() {
        return mPackage;
    }

    public a getMode() {
        return mMode;
    }

    public void setMode(a mode) {
        mMode = mode;
    }

    public boolean isCardMode() {
        return mMode == a.b;
    }

    public Context getContext() {
        return Runtime.m().o();
    }

    public synchronized org.hapjs.bridge.c_2 getApplicationContext() {
        if (mApplicationContext == null) {
            mApplicationContext = new org.hapjs.bridge.c_2(getContext(), mPackage);
        }
        return mApplicationContext;
    }

    public org.hapjs.runtime.a.e getResourceManager() {
        return org.hapjs.runtime.a.e.a(getContext(), mPackage);
    }

    /** The design width of the pages: the default 750. */
    public int getDesignWidth() {
        // Always 750 in this stub, unlike the quick-app framework, where the design width follows
        // the designWidth setting of the app's manifest and 750 is only its default.
        return DEFAULT_DESIGN_WIDTH;
    }
}
