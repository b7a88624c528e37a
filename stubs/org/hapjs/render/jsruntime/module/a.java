// Stand-in for the quick-app framework's JS module registry (absent from this repo; its built-in modules belong to the JS engine, which is not rebuilt).
package org.hapjs.render.jsruntime.module;

public class a {
    /** Name of the global variable that holds the modules' metadata in a page. */
    public static String b() {
        return "modules";
    }
}
