// Stand-in for the quick-app framework's attribute value helpers (absent from this repo).
package org.hapjs.component.constants;

import org.hapjs.runtime.HapEngine;

public class Attributes {

    /**
     * Null stays null; anything else gives its string form.
     */
    public static String getString(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * A pixel value rounded to the nearest int.
     */
    public static int getInt(HapEngine engine, float value) {
        return Math.round(value);
    }
}
