/*
 * Detects a display notch from a system property and reports its height in pixels. The detection
 * result gates the height lookup.
 */
package com.miui.hybrid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miui.hybrid.system.SystemPropertyReader;

import java.util.List;

import org.hapjs.render.d.d;

public class CutoutProvider extends d {
    @Override
    public boolean a(@NonNull Context context, @NonNull Window window) {
        // Defaults to "0" when the property is unset, so only an explicit "1" counts as a notch.
        String notch = SystemPropertyReader.get("ro.miui.notch", "0");
        return notch.equals("1");
    }

    @Nullable
    @Override
    public List<Rect> b(@NonNull Context context, @NonNull Window window) {
        return null;
    }

    @Override
    public int c(@NonNull Context context, @NonNull Window window) {
        int result = 0;
        if (a(context, window)) {
            Resources resources = window.getContext().getResources();
            int resourceId = resources.getIdentifier("notch_height", "dimen", "android");
            // getIdentifier yields 0 when the resource is absent, and then the status bar height
            // stands in; if that is absent too, the result stays 0.
            if (resourceId <= 0) {
                resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            }
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}
