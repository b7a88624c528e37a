/*
 * Adds a "keyboardchange" event to the input component by watching layout passes instead of asking
 * the keyboard directly. Registering the event attaches one reusable global-layout listener to the
 * text view's view tree observer, and unregistering detaches it. On each layout pass the listener
 * compares the bottom of the window's visible frame with the last one seen. A jump larger than a
 * quarter of the screen height flips a shown flag and fires the event with the keyboard height in
 * design pixels.
 */
package com.miui.hybrid.widgets.input;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.Map;

import org.hapjs.common.utils.DisplayUtil;
import org.hapjs.component.Container;
import org.hapjs.runtime.HapEngine;

public class Edit extends org.hapjs.widgets.input.Edit {
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public Edit(
            HapEngine hapEngine,
            Context context,
            Container parent,
            int ref,
            org.hapjs.component.c.b flexAlignment,
            Map<String, Object> data) {
        super(hapEngine, context, parent, ref, flexAlignment, data);
    }

    @Override
    protected boolean a(String eventName) {
        // An empty name, or a component with no view yet, is reported as handled without attaching
        // anything.
        if (TextUtils.isEmpty(eventName) || h == null) {
            return true;
        }
        if (eventName.equals("keyboardchange")) {
            // The listener is created once and kept, so that b can remove the very same object
            // later.
            if (keyboardListener == null) {
                keyboardListener = new KeyboardListener();
            }
            ((TextView) h).getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
            return true;
        }
        return super.a(eventName);
    }

    @Override
    protected boolean b(String eventName) {
        if (TextUtils.isEmpty(eventName) || h == null) {
            return true;
        }
        if (eventName.equals("keyboardchange")) {
            // If the event was never registered there is nothing to remove, but the name is still
            // reported as handled.
            if (keyboardListener != null) {
                ((TextView) h).getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            }
            return true;
        }
        return super.b(eventName);
    }

    // Treats a change of the visible frame's bottom by more than a quarter of the screen as the keyboard toggling.
    private class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Computed once, when the listener is built: a 2400 px tall screen gives a threshold of
         * 600.
         */
        private final int threshold = ((TextView) h).getContext().getResources().getDisplayMetrics().heightPixels / 4;
        private int lastBottom = 0;
        private Rect windowFrame = new Rect();
        private boolean keyboardVisible;

        private KeyboardListener() {
        }

        @Override
        public final void onGlobalLayout() {
            ((TextView) h).getWindowVisibleDisplayFrame(windowFrame);
            int bottom = windowFrame.bottom;
            // A lastBottom of 0 means there is no baseline yet, so the first layout only records
            // one.
            if (lastBottom == 0) {
                lastBottom = bottom;
            } else if (bottom != lastBottom) {
                // Example with threshold 600: the bottom moves from 2400 to 1500, delta 900 > 600,
                // so the flag becomes shown with height 900. A move back from 1500 to 2400 flips
                // it to hidden with height 0.
                int delta = Math.abs(bottom - lastBottom);
                if (delta > threshold) {
                    keyboardVisible = !keyboardVisible;
                    int keyboardHeight = keyboardVisible ? delta : 0;
                    Map<String, Object> params = new ArrayMap<String, Object>();
                    params.put("show", keyboardVisible);
                    params.put("keyboardHeight",
                            DisplayUtil.getDesignPxByWidth(keyboardHeight, Edit.this.r.getDesignWidth()));
                    Edit.this.f_3.a(getPageId(), Edit.this.e_3, "keyboardchange", Edit.this, params, null);
                }
                // The baseline follows every change, including ones under the threshold, so small
                // shifts never add up to a false toggle.
                lastBottom = bottom;
            }
        }
    }
}
