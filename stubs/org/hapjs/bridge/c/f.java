// Stand-in for the quick-app framework's permission provider type (absent from this repo): the "permission" provider's
// per-app permission states; the registered permission dialog provider (org.hapjs.h.b) implements it.
package org.hapjs.bridge.c;

public interface f {
    /** One state per permission: 0 granted, 1 ask the user, 2 denied. */
    int[] a(String pkg, String[] permissions);

    /** Grants the permissions to the app. */
    void b(String pkg, String[] permissions);
}
