// Stand-in for the quick-app framework's script reader (absent from this repo): reads a script source as UTF-8 text, null when it cannot be read.
package org.hapjs.e;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public String a(e source) {
        return f.b().a(source);
    }
}
