/*
 * Lists the status codes 0 to 5, from OK through IO_ERROR. validate rejects any other int by
 * throwing DeserializationException.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DeserializationException;

public final class IdbStatus {
    public static final int CORRUPTION = 2;
    public static final int INVALID_ARGUMENT = 4;
    public static final int IO_ERROR = 5;
    private static final boolean IS_EXTENSIBLE = false;
    public static final int NOT_FOUND = 1;
    public static final int NOT_SUPPORTED = 3;
    public static final int OK = 0;

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    private IdbStatus() {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
            return true;
        }
        // IS_EXTENSIBLE is false, so values beyond the six listed, for example 6, are reported as
        // unknown.
        return IS_EXTENSIBLE;
    }
}
