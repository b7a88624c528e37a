// Stand-in for the quick-app framework's locale holder (absent from this repo).
package org.hapjs.runtime;

import java.util.Locale;

public class d {
    private static final d INSTANCE = new d();

    public static d a() {
        return INSTANCE;
    }

    public Locale b() {
        return Locale.getDefault();
    }
}
