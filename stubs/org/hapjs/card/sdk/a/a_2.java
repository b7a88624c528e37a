// Stand-in for the quick-app framework's card host settings (absent from this repo): no card host runs here, so it names no feature value and is not in card mode.
package org.hapjs.card.sdk.a;

public class a_2 {
    /** The host's feature value: a Boolean, a String or null; null without a host. */
    public static Object b() {
        return null;
    }

    /** True while running inside a card host. */
    public static boolean d() {
        return false;
    }
}
