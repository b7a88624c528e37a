package com.miui.hybrid.testing;

import com.miui.hybrid.loading.ProgressTicker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The splash's progress ticker reposts itself with no delay until the splash goes, so Robolectric's
 * main looper would never become idle while a game's splash shows: here it does not tick.
 */
@Implements(ProgressTicker.class)
public class ShadowProgressTicker {
    @Implementation
    protected void run() {
    }
}
