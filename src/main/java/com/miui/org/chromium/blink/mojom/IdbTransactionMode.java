/*
 * Lists the transaction modes 0 to 2 and rejects any other int through validate with a
 * DeserializationException.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DeserializationException;

public final class IdbTransactionMode {
    private static final boolean IS_EXTENSIBLE = false;
    public static final int READ_ONLY = 0;
    public static final int READ_WRITE = 1;
    public static final int VERSION_CHANGE = 2;

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    private IdbTransactionMode() {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2) {
            return true;
        }
        // IS_EXTENSIBLE is false, so an unlisted mode such as 3 is never accepted.
        return IS_EXTENSIBLE;
    }
}
