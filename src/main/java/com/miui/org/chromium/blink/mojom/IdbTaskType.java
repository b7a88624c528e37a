/*
 * Lists the task types NORMAL (0) and PREEMPTIVE (1) and rejects any other int through validate.
 */
package com.miui.org.chromium.blink.mojom;

import com.miui.org.chromium.mojo.bindings.DeserializationException;

public final class IdbTaskType {
    private static final boolean IS_EXTENSIBLE = false;
    public static final int NORMAL = 0;
    public static final int PREEMPTIVE = 1;

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    private IdbTaskType() {
    }

    public static boolean isKnownValue(int value) {
        if (value == 0 || value == 1) {
            return true;
        }
        // Because IS_EXTENSIBLE is false, a value such as 2 returns false and validate throws.
        return IS_EXTENSIBLE;
    }
}
