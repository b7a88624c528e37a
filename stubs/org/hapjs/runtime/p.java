// Stand-in for the quick-app framework's platform identity (absent from this repo): the platform package and whether this app is it.
package org.hapjs.runtime;

public class p {
    public static final String PLATFORM_PACKAGE = "com.miui.hybrid";
    private static final p INSTANCE = new p();

    public static p a() {
        return INSTANCE;
    }

    /** True when this app is the platform itself. */
    public boolean b() {
        return PLATFORM_PACKAGE.equals(Runtime.m().o().getPackageName());
    }

    public String c() {
        return PLATFORM_PACKAGE;
    }
}
