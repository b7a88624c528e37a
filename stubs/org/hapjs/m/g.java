// Stand-in for the quick-app framework's launch settings (absent from this repo): the least version an app must have and the global shortcut prompt switch, from the settings store.
package org.hapjs.m;

public class g {
    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    /** The least version code pkg must have, 0 when none is set. */
    public int a(String pkg) {
        return org.hapjs.bridge.provider.c.a().a("min_version:" + pkg, 0);
    }

    /** True when shortcut prompts are switched off. */
    public boolean b() {
        return org.hapjs.bridge.provider.c.a().a("shortcut_prompt_disabled", false);
    }
}
