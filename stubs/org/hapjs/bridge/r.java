// Stand-in for the quick-app framework's feature metadata holder (absent from this repo).
package org.hapjs.bridge;

public class r {
    /** Name of the global variable that holds the features' metadata in a page. */
    public static String b() {
        return "features";
    }
}
