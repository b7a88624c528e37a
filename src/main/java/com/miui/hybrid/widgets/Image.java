/*
 * Adds touch and visibility animation hooks through FolmeHelper to the base Image component.
 * Setting bindvisible, as an attribute or through invokeMethod, turns on visibleBound, and from
 * then on show() calls FolmeHelper.setComponentVisible with the visibleShown and visibleHidden
 * flags that the event add and remove overrides maintain. The bindtouch style is kept in
 * touchStyle and only registered when the id attribute is later applied, so the order of those two
 * attributes decides what gets registered. A second style, fetched by bindtouchid, is driven from
 * onTouch.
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

public class Image extends org.hapjs.widgets.Image {
    private boolean visibleBound;
    /**
     * Set when a visibleshow event is added and cleared when it is removed; visibleHidden mirrors
     * this for visiblehide.
     */
    private boolean visibleShown;
    private boolean visibleHidden;
    private ITouchStyle touchStyle;
    private ITouchStyle touchStyleById;

    public Image(HapEngine engine, Context context, Container parent, int id, org.hapjs.component.c.b viewTree,
            Map<String, Object> data) {
        super(engine, context, parent, id, viewTree, data);
    }

    @Override
    protected boolean a(String key, Object attribute) {
        switch (key) {
            case "bindtouch":
                // Each bindtouch replaces the previously stored style, and only the style stored
                // at the time id is applied gets registered.
                touchStyle = FolmeHelper.bindTouch(this, h, attribute);
                return true;
            case "bindvisible":
                FolmeHelper.bindVisible(h, attribute);
                visibleBound = true;
                return true;
            case "id":
                super.b(attribute);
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
        // An empty event name or a null h returns true without calling the base class or changing
        // the flags.
        if (!TextUtils.isEmpty(event) && h != null) {
            boolean isConsumed;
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
        // Example: with bindvisible applied and no visibility events added, both flags passed are
        // false.
        if (visibleBound) {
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
        // Both recognised names still reach super.invokeMethod afterwards, as does any other name.
        switch (methodName) {
            case "bindTouch":
                touchStyle = FolmeHelper.bindTouch(this, h, params);
                break;
            case "bindVisible":
                FolmeHelper.bindVisible(h, params);
                visibleBound = true;
                break;
        }
        super.invokeMethod(methodName, params);
    }
}
