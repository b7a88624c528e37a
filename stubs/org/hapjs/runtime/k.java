// Stand-in for the quick-app framework's localized app names (absent from this repo): without translations the manifest name is used.
package org.hapjs.runtime;

import java.util.Locale;

public class k {
    private static final k INSTANCE = new k();

    public static k a() {
        return INSTANCE;
    }

    public String a(String pkg, Locale locale, String name) {
        return name;
    }
}
