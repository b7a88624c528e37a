// Stand-in for the quick-app framework's launcher slots (absent from this repo): which launcher activity index runs which app, whether it is alive and when it was last active.
package org.hapjs.f;

import android.content.Context;

public class b {
    public static class a {
        /** The launcher index. */
        public int a;
        /** The app it runs. */
        public String b;
        /** True while its activity is alive. */
        public boolean c;
        /** When it was last active. */
        public long d;

        a(int index) {
            a = index;
        }
    }

    /** How many launcher activities exist. */
    public static final int SLOT_COUNT = 5;
    private static final a[] SLOTS = new a[SLOT_COUNT];

    static {
        for (int i = 0; i < SLOT_COUNT; i++) {
            SLOTS[i] = new a(i);
        }
    }

    /** The slot of pkg, or null. */
    public static synchronized a d(Context context, String pkg) {
        for (a slot : SLOTS) {
            if (pkg != null && pkg.equals(slot.b)) {
                return slot;
            }
        }
        return null;
    }

    /** The slot for pkg: its own, else a free one, else the one active longest ago. */
    public static synchronized a a(Context context, String pkg) {
        a slot = d(context, pkg);
        if (slot == null) {
            for (a candidate : SLOTS) {
                if (!candidate.c && (slot == null || candidate.d < slot.d)) {
                    slot = candidate;
                }
            }
            if (slot == null) {
                slot = SLOTS[0];
                for (a candidate : SLOTS) {
                    if (candidate.d < slot.d) {
                        slot = candidate;
                    }
                }
            }
            slot.b = pkg;
            slot.c = false;
        }
        slot.d = System.currentTimeMillis();
        return slot;
    }

    /** Marks the slot of pkg alive or gone. */
    public static synchronized void a(String pkg, boolean alive) {
        for (a slot : SLOTS) {
            if (pkg != null && pkg.equals(slot.b)) {
                slot.c = alive;
                slot.d = System.currentTimeMillis();
            }
        }
    }
}
