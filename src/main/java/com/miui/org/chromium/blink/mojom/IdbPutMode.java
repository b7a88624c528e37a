/*
 * Lists the put-mode codes 0 to 2 and rejects any other int through validate.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DeserializationException;

public final class IdbPutMode {
    public static final int ADD_ONLY = 1;
    public static final int ADD_OR_UPDATE = 0;
    public static final int CURSOR_UPDATE = 2;
    private static final boolean IS_EXTENSIBLE = false;

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    private IdbPutMode() {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2) {
            return true;
        }
        // With IS_EXTENSIBLE false, a value such as 3 returns false here and makes validate throw
        // DeserializationException.
        return IS_EXTENSIBLE;
    }
}
