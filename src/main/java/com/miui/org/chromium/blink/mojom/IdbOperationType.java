/*
 * Lists the operation type codes 0 to 3 and checks decoded ints against them;
 * IdbObservation.decode calls validate on its type field.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DeserializationException;

public final class IdbOperationType {
    public static final int ADD = 0;
    public static final int CLEAR = 3;
    public static final int DELETE = 2;
    private static final boolean IS_EXTENSIBLE = false;
    public static final int PUT = 1;

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    private IdbOperationType() {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2 || value == 3) {
            return true;
        }
        // IS_EXTENSIBLE is false, so any other value, such as 4 or -1, is unknown and validate
        // throws.
        return IS_EXTENSIBLE;
    }
}
