/*
 * Gives the base Stack FolmeHelper-based touch and visibility bindings. Once bindvisible is
 * applied by attribute or invokeMethod, visibleBound routes show() to
 * FolmeHelper.setComponentVisible along with the visibleShown and visibleHidden flags, which
 * follow the adding and removing of the visibleshow and visiblehide events. The touch style from
 * bindtouch waits in touchStyle until the id attribute is applied and registers it, so applying id
 * first registers null. The style found by bindtouchid is fed each MotionEvent before the base
 * onTouch handles it.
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

public class Stack extends org.hapjs.widgets.Stack {
    /**
     * Never reset once true, so later show() calls keep going through FolmeHelper.
     */
    private boolean visibleBound;
    private boolean visibleShown;
    /**
     * Tracks whether a visiblehide event is currently added, as visibleShown does for visibleshow.
     */
    private boolean visibleHidden;
    private ITouchStyle touchStyle;
    private ITouchStyle touchStyleById;

    public Stack(HapEngine engine, Context context, Container parent, int id, org.hapjs.component.c.b viewTree,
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
                // Registration uses the style stored by an earlier bindtouch, or null if none came
                // first.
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
            // The base handler runs for every event; only visibleshow and visiblehide force a true
            // result.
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
            // Example: after bindvisible and an added visibleshow event, this passes visibleShown
            // true and visibleHidden false.
            FolmeHelper.setComponentVisible(this, show, visibleShown, visibleHidden);
        } else {
            super.show(show);
        }
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
        // Also reached for bindTouch and bindVisible, so the base class sees every call.
        super.invokeMethod(methodName, params);
    }
}
