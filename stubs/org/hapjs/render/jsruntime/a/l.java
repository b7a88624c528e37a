// Stand-in for the quick-app framework's JS object parameters (absent from this repo): read access to the fields of a JS object, backed by JSON.
package org.hapjs.render.jsruntime.a;

public interface l {
    /** Whether the object has the key. */
    boolean p(String key);

    /** Required string field. */
    String f(String key) throws j;

    /** Required int field. */
    int b(String key) throws j;

    /** Required boolean field. */
    boolean d(String key) throws j;

    /** Optional string field, "" when absent. */
    String g(String key);

    /** Optional boolean field. */
    boolean a(String key, boolean defaultValue);

    /** Puts a string field. */
    l b(String key, String value);
}
