/*
 * Extends the base Div with attribute keys and methods that bind touch and visibility behaviour
 * through FolmeHelper. Applying bindvisible, as an attribute or through invokeMethod, sets
 * visibleBound. From then on show() hands off to FolmeHelper.setComponentVisible together with
 * visibleShown and visibleHidden, which the event add and remove overrides keep in step with the
 * visibleshow and visiblehide events. The bindtouch style is stored and only passed to
 * registerTouchStyle when the id attribute is applied, so bindtouch must come before id for a
 * style to be registered. A style looked up by bindtouchid receives every touch event in onTouch.
 */
package com.miui.hybrid.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import miuix.animation.ITouchStyle;

import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;
import com.miui.hybrid.animation.FolmeHelper;

public class Div extends org.hapjs.widgets.Div {
    /**
     * Only ever set to true in this class and never cleared, so once bound, show() stops using the
     * base behaviour.
     */
    private boolean visibleBound;
    /**
     * True while a visibleshow event is added; visibleHidden does the same for visiblehide.
     */
    private boolean visibleShown;
    private boolean visibleHidden;
    private ITouchStyle touchStyle;
    private ITouchStyle touchStyleById;

    public Div(HapEngine engine, Context context, Container parent, int id, org.hapjs.component.c.b viewTree,
            Map<String, Object> data) {
        super(engine, context, parent, id, viewTree, data);
    }

    @Override
    protected boolean a(String key, Object attribute) {
        switch (key) {
            case "bindtouch":
                touchStyle = FolmeHelper.bindTouch(this, h, attribute);
                return true;
            case "bindvisible":
                FolmeHelper.bindVisible(h, attribute);
                visibleBound = true;
                return true;
            case "id":
                super.b(attribute);
                // Passes whatever bindtouch stored so far; if id is applied first, this is null.
                FolmeHelper.registerTouchStyle(this, touchStyle);
                return true;
            case "bindtouchid":
                touchStyleById = FolmeHelper.getTouchStyle(this, Attributes.getString(attribute));
                return true;
            default:
                return super.a(key, attribute);
        }
    }

    @Override
    protected boolean a(String event) {
        if (!TextUtils.isEmpty(event) && h != null) {
            boolean isConsumed;
            // The base class still sees every event, and its result is replaced by true only for
            // the two visibility events.
            isConsumed = super.a(event);
            if ("visibleshow".equals(event)) {
                visibleShown = true;
                isConsumed = true;
            } else if ("visiblehide".equals(event)) {
                visibleHidden = true;
                isConsumed = true;
            }
            return isConsumed;
        }
        return true;
    }

    @Override
    protected boolean b(String event) {
        if (!TextUtils.isEmpty(event) && h != null) {
            boolean isConsumed;
            isConsumed = super.b(event);
            if ("visibleshow".equals(event)) {
                visibleShown = false;
                isConsumed = true;
            } else if ("visiblehide".equals(event)) {
                visibleHidden = false;
                isConsumed = true;
            }
            return isConsumed;
        }
        return true;
    }

    @Override
    public void show(boolean show) {
        if (visibleBound) {
            FolmeHelper.setComponentVisible(this, show, visibleShown, visibleHidden);
        } else {
            super.show(show);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Null until bindtouchid is applied; the return value always comes from the base onTouch.
        if (touchStyleById != null) {
            touchStyleById.onMotionEvent(event);
        }
        return super.onTouch(v, event);
    }

    @Override
    public void invokeMethod(String methodName, Map<String, Object> params) {
        switch (methodName) {
            case "bindTouch":
                touchStyle = FolmeHelper.bindTouch(this, h, params);
                break;
            case "bindVisible":
                FolmeHelper.bindVisible(h, params);
                visibleBound = true;
                break;
        }
        // Runs for every method name, including the two handled above.
        super.invokeMethod(methodName, params);
    }
}
