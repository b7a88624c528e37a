/*
 * A popup component whose content view is shown inside a full-width dialog anchored at the bottom
 * of the screen. Setting "target" stores the id and passes it, together with this component, on to
 * the root component. Showing builds the dialog on first use, puts the content view into it and
 * shows it; b() dismisses it. A flag set while a "visibilitychange" listener is registered decides
 * whether showing and dismissing fire that event.
 */
package com.miui.hybrid.widgets.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.miui.hybrid.widgets.R;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.common.utils.af;
import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;

public class DialogPopup extends Container implements org.hapjs.component.f {
    private Dialog dialog;
    private String target;
    private boolean popupVisible;

    public DialogPopup(
            HapEngine hapEngine, Context context, Container parent, int ref, org.hapjs.component.c.b flexAlignment,
            Map data) {
        super(hapEngine, context, parent, ref, flexAlignment, data);
    }

    protected org.hapjs.component.view.b.a createContentView() {
        org.hapjs.component.view.b.a view = new org.hapjs.component.view.b.a(c_3);
        view.setComponent(this);
        return view;
    }

    @Override
    protected boolean a(String key, Object value) {
        switch (key) {
            case "target":
                setTarget(Attributes.getString(value));
                return true;
            default:
                return super.a(key, value);
        }
    }

    /**
     * Each call hands the root component the new id along with this component.
     */
    public void setTarget(String target) {
        this.target = target;
        getRootComponent().p().a(this.target, this);
    }

    @Override
    protected boolean a(String eventName) {
        if (TextUtils.isEmpty(eventName) || h == null) {
            return true;
        }
        if (eventName.equals("visibilitychange")) {
            // The flag only records that a listener exists. Whether the dialog is on screen is
            // tracked by the dialog itself.
            popupVisible = true;
            return true;
        }
        return super.a(eventName);
    }

    @Override
    protected boolean b(String eventName) {
        if (TextUtils.isEmpty(eventName) || h == null) {
            return true;
        }
        if (eventName.equals("visibilitychange")) {
            popupVisible = false;
            return true;
        }
        return super.b(eventName);
    }

    @Override
    public void a(View anchor) {
        if (h == null) {
            return;
        }
        // The dialog and its content are built only once, and later shows reuse them.
        if (dialog == null) {
            dialog = new PopupDialog(c_3);
            dialog.setContentView(h);
        }
        // A show request while the dialog is already up returns early, so no duplicate event is
        // fired.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        if (popupVisible) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("visibility", true);
            f_3.a(getPageId(), e_3, "visibilitychange", this, params, null);
        }
    }

    @Override
    public void b() {
        dialog.dismiss();
        // After dismissal the event carries visibility false whenever a listener is registered.
        if (popupVisible) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("visibility", false);
            f_3.a(getPageId(), e_3, "visibilitychange", this, params, null);
        }
    }

    @Override
    protected View c() {
        return createContentView();
    }

    // Full-width dialog anchored to the bottom of the screen.
    private static class PopupDialog extends Dialog {
        private FrameLayout contentFrame;

        public PopupDialog(Context context) {
            // setContentView with a layout id is not overridden, so the popup layout is inflated
            // as usual. Only the View overload below is redirected.
            super(context, af.a());
            setContentView(R.layout.popup_dialog);

            Window window = getWindow();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, and height that fits
            // the content.
            window.setLayout(-1, -2);
            window.getAttributes().gravity = Gravity.BOTTOM;
            // Must run after the layout is set, because the overridden setContentView(View) adds
            // into this frame.
            contentFrame = findViewById(R.id.content);
        }

        @Override
        public void setContentView(View view) {
            // Adds the view inside the inflated frame instead of replacing the dialog's whole
            // content, so the popup layout around it stays.
            contentFrame.addView(view);
        }
    }
}
