/*
 * Reports the maximum brightness by reading PowerManager.BRIGHTNESS_ON through reflection, falling
 * back to the base class value when the field is missing or inaccessible.
 */
package com.miui.hybrid.features.miui;

import android.os.PowerManager;
import android.util.Log;

import java.lang.reflect.Field;

public class Brightness extends org.hapjs.features.Brightness {
    private static final String TAG = "Brightness";

    @Override
    protected int c() {
        int brightness;
        try {
            Field field = PowerManager.class.getField("BRIGHTNESS_ON");
            brightness = (int) field.get(null);
        } catch (IllegalAccessException | NoSuchFieldException illegalAccessException) {
            Log.e(TAG, "get brightness_on failed: ", illegalAccessException);
            brightness = super.c();
        }
        return brightness;
    }
}
