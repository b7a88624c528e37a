// Stand-in for the quick-app framework's web rule type (absent from this repo): how a white-list rule matches a url.
package org.hapjs.bridge.provider.a;

public enum e {
    PREFIX, SUFFIX, CONTAINS, EQUALS, REGEX;

    /** The type of a rule code, 0 prefix, 1 suffix, 2 contains, 3 equals, 4 regex; EQUALS otherwise. */
    public static e a(int code) {
        e[] values = values();
        return code >= 0 && code < values.length ? values[code] : EQUALS;
    }
}
